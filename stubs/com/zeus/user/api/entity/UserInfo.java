// Stand-in for the Zeus SDK's signed-in user; no sign-in service here makes one.
package com.zeus.user.api.entity;

public class UserInfo {
}
