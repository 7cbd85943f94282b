// The start: runs the stand-in back end, launches the app under Robolectric as a launcher would, and prints the
// screen the user reaches. Run with the README's start command.
package backend;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		BackEnd.reset("stubs/backend.txt");
		BackEnd.start();
		try {
			System.out.println(Launcher.describe(Launcher.launch()));
		} finally {
			BackEnd.stop();
		}
	}
}
