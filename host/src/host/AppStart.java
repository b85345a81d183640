package host;

import android.content.Intent;

import com.velravan.hr.ui.activity.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/**
 * The start command: Robolectric is this app's Android host here. It starts the backend
 * stand-in, launches the app as the launcher does and takes a user's commands on standard input,
 * printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Printed once at start, and appended to the error for an unknown command; each entry's words
     * match the cases of the private run's switch.
     */
    static final String HELP = String.join("\n",
            "commands:",
            "  show                      print the screen again",
            "  tap <id>                  tap a view",
            "  type <id> <text>          type text into a field (replaces its text); a date picker takes yyyy-MM-dd, a time picker HH:mm",
            "  menu <id>                 choose an options-menu or drawer item",
            "  row <list> <n>            tap row n of a list (or choose item n of a spinner);  hold <list> <n>  long-press it",
            "  rowtap <list> <n> <id>    tap a view inside row n",
            "  scroll <list>             scroll a list to its end;  refresh <id>  pull to refresh",
            "  back | up                 system back | the toolbar's up arrow",
            "  permit yes|no             answer the permission prompt",
            "  result ok|cancel          return from a system screen opened for a result",
            "  photo <file>              the camera app returns this picture",
            "  wait <seconds>            let time pass",
            "  network on|off, location on|off, gps <lat> <lng>   device settings",
            "  restart                   close the app and start it again",
            "  am <activity> <json>      start an activity by intent; extras from a JSON object",
            "                            (numbers as ints, strings as strings, arrays/objects as their JSON text)",
            "  quit");

    /**
     * Running through JUnit lets RobolectricTestRunner set up the Android environment. Failure
     * traces go to standard error, and the exit code is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppStart.class, "run"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        PrintStream out = System.out;
        PrintStream console = new PrintStream(new PrefixStream(out, "backend> "), true, "UTF-8");
        try (BackendStandIn backend = BackendStandIn.start(Paths.get("stubs/backend/seed.json"),
                Paths.get(System.getProperty("javax.net.ssl.trustStore")),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray(), console)) {
            out.println("Backend stand-in running (HTTPS proxy on 127.0.0.1:" + backend.proxyPort()
                    + "); its console, with the sign-in PINs, prints here as 'backend> ' lines.");
            out.println(HELP);
            AppHost host = new AppHost();
            host.realTimeClock = true;
            host.setDeviceLocation(23.8103, 90.4125);
            host.launch(MainActivity.class);
            out.print(host.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            out.print("> ");
            out.flush();
            // readLine gives null at end of input, which ends the session the same way quit does.
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.equals("quit")) {
                    break;
                }
                if (!line.isEmpty()) {
                    try {
                        // The limit of 3 keeps everything after the second word whole: "type note
                        // on time" gives [type, note, on time], so typed text and am's JSON keep
                        // their spaces.
                        run(host, line.split("\\s+", 3));
                        out.print(host.screen());
                    } catch (RuntimeException e) {
                        out.println("! " + e.getMessage());
                    }
                }
                out.print("> ");
                out.flush();
            }
            host.exit();
        }
    }

    /**
     * w[0] names the command, w[1] is its first argument and w[2] the rest of the line. An absent
     * argument throws ArrayIndexOutOfBoundsException, which the loop reports.
     */
    private static void run(AppHost host, String[] w) throws Exception {
        switch (w[0]) {
            case "show": host.settle(); break;
            case "tap": host.tap(w[1]); break;
            case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
            case "menu": host.menu(w[1]); break;
            case "row": host.row(w[1], Integer.parseInt(w[2]), false); break;
            case "hold": host.row(w[1], Integer.parseInt(w[2]), true); break;
            case "rowtap": {
                // w[2] carries the row and the view id together: "3 btnCall" splits into row 3 and
                // id btnCall.
                String[] rest = w[2].split("\\s+");
                host.tapInRow(w[1], Integer.parseInt(rest[0]), rest[1]);
                break;
            }
            case "scroll": host.scrollToEnd(w[1]); break;
            case "refresh": host.pullToRefresh(w[1]); break;
            case "back": host.back(); break;
            case "up": host.up(); break;
            // Anything but yes counts as no. In the same way, result treats anything but ok as
            // cancel, and network and location treat anything but on as off.
            case "permit": host.answerPermission(w[1].equals("yes")); break;
            case "result": host.answerResult(w[1].equals("ok")); break;
            case "photo": host.takePhoto(Path.of(w[1])); break;
            case "wait": host.waitSeconds(Double.parseDouble(w[1])); break;
            case "network": host.setNetwork(w[1].equals("on")); host.settle(); break;
            case "location": host.setLocationProvider(w[1].equals("on")); host.settle(); break;
            case "gps": host.setDeviceLocation(Double.parseDouble(w[1]), Double.parseDouble(w[2])); break;
            case "restart": host.closeAll(); host.launch(MainActivity.class); break;
            case "am": host.launch(intent(host, w[1], w.length > 2 ? w[2] : "{}")); break;
            default: throw new IllegalArgumentException("unknown command; " + HELP);
        }
    }

    /**
     * Builds an explicit Intent for the named class in host.app() and copies each JSON member into
     * it as an extra. Only values parsed as Integer become int extras; all others go in as their
     * text, so {"id": 7, "on": true} gives the int 7 and the string "true".
     */
    private static Intent intent(AppHost host, String activity, String extras) throws Exception {
        Intent intent = new Intent().setClassName(host.app(), activity);
        JSONObject json = new JSONObject(extras);
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof Integer) {
                intent.putExtra(key, (int) value);
            } else {
                intent.putExtra(key, value.toString());
            }
        }
        return intent;
    }

    /** Prefixes each line written through it, so the backend's console is told apart. */
    static final class PrefixStream extends java.io.OutputStream {
        private final PrintStream target;
        private final String prefix;
        /**
         * True when the next byte starts a line; it begins true so the very first byte is
         * prefixed.
         */
        private boolean lineStart = true;

        PrefixStream(PrintStream target, String prefix) {
            this.target = target;
            this.prefix = prefix;
        }

        @Override
        public synchronized void write(int b) {
            if (lineStart) {
                target.print(prefix);
                lineStart = false;
            }
            target.write(b);
            if (b == '\n') {
                lineStart = true;
                target.flush();
            }
        }
    }
}
