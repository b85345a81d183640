/*
 * Plain record of one report day. Every field is set independently, and toString prints all six,
 * including dayName.
 */
package app.model;

/** One day of the daily call report: visits planned and visited, and minutes worked. */
public class DailyCallReport {

    private String date;
    /**
     * Stored beside date with no conversion between the two here, so each must be set on its own.
     */
    private String formattedDate;
    private String dayName;
    private int totalVisiting;
    /**
     * Nothing here keeps totalVisited within totalVisiting; both counts are taken as given,
     * including zero or negative values.
     */
    private int totalVisited;
    private int workDuration;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getTotalVisiting() {
        return totalVisiting;
    }

    public void setTotalVisiting(int totalVisiting) {
        this.totalVisiting = totalVisiting;
    }

    public int getTotalVisited() {
        return totalVisited;
    }

    public void setTotalVisited(int totalVisited) {
        this.totalVisited = totalVisited;
    }

    public int getWorkDuration() {
        return workDuration;
    }

    public void setWorkDuration(int workDuration) {
        this.workDuration = workDuration;
    }

    @Override
    public String toString() {
        return "DailyCallReport{date=" + date + ", formattedDate=" + formattedDate + ", dayName=" + dayName
                + ", totalVisiting=" + totalVisiting + ", totalVisited=" + totalVisited + ", workDuration=" + workDuration + "}";
    }
}
