/*
 * Declares a heartbeat check for an SDK name that returns one of four results, each carrying an
 * int code from 0 to 3.
 */
package heartbeat;

public interface HeartBeatInfo {
    HeartBeatInfo.HeartBeatResult checkHeartBeat(final String sdkName);

    public static enum HeartBeatResult {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        public final int code;

        HeartBeatResult(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }
}
