package tr.brisarex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric launches TRActivity as Android does. Plain `mvn test` skips it; the
 * README's start command runs it with the app's log on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        Robolectric.buildActivity(TRActivity.class).setup();
    }
}
