// Stands in for the app's backend API, which cannot be had: daily call plans (free days, create), the
// manager's approve/cancel, and the daily call report calendar.
package backend;

import static backend.Store.m;
import static backend.Store.ok;
import static backend.Store.today;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class PlanApi {
    private static final DateTimeFormatter FORMATTED = DateTimeFormatter.ofPattern("d MMM, yyyy", Locale.ENGLISH);

    static void register(BackendStandIn s) {
        s.on("GET daily-plan/days", PlanApi::freeDays);
        s.on("POST daily-plan/create", PlanApi::create);
        s.on("GET employees/{}/visiting-addresses", PlanApi::memberPlans);
        s.on("POST employees/{}/visiting-addresses/{}/approve", PlanApi::approve);
        s.on("POST employees/{}/visiting-addresses/{}/cancel", PlanApi::cancel);
        s.on("GET daily-plan/calendar/full", PlanApi::month);
        s.on("GET daily-plan/calendar", PlanApi::day);
    }

    static YearMonth yearMonth(Req r) {
        Integer year = r.whole("year", 2000, 2100, true), month = r.whole("month", 1, 12, true);
        r.check();
        return YearMonth.of(year, month);
    }

    /** Days of the month from today on that have no plan of the caller yet. */
    static Object freeDays(Req r) {
        YearMonth ym = yearMonth(r);
        List<Map<String, Object>> dates = new ArrayList<>();
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
            String date = d.toString();
            if (date.compareTo(today()) >= 0 && r.s.plans.stream().noneMatch(p -> p.employee_id == r.me.id && p.date.equals(date))) {
                dates.add(m("date", date));
            }
        }
        return ok(m("dates", dates));
    }

    /** date + addresses = JSON text [{"id":10,"visiting_time":"11:00:00"}]: a plan with one visit per verified address. */
    static Object create(Req r) {
        LocalDate day = r.date("date", true, "The date must look like 2024-05-31.");
        String date = day == null ? null : day.toString();
        if (day != null && day.isBefore(LocalDate.now())) r.error("date", "The date must be today or later.");
        if (date != null && r.s.plans.stream().anyMatch(p -> p.employee_id == r.me.id && p.date.equals(date))) {
            r.error("date", "A plan already exists for this date.");
        }
        Set<Integer> scope = r.s.scope(r.me), seen = new HashSet<>();
        List<Store.Visit> visits = r.jsonArray("addresses", true, "The addresses must be a list of {id, visiting_time (HH:mm:ss)}.", o -> {
            Store.Visit v = new Store.Visit();
            v.address_id = o.get("id").getAsInt();
            v.visiting_time = LocalTime.parse(o.get("visiting_time").getAsString()).toString();
            v.visiting_time += v.visiting_time.length() == 5 ? ":00" : "";
            Store.Address a = Store.byId(r.s.addresses, v.address_id);
            if (a == null || a.verified != 1 || !scope.contains(a.territory_id) || !seen.add(a.id)) {
                r.error("addresses", "Address " + v.address_id + " is not a verified address of your territories, or is listed twice.");
            }
            return v;
        });
        if (visits != null && visits.isEmpty()) r.error("addresses", "Choose at least one address.");
        r.check();
        Store.Plan plan = new Store.Plan();
        plan.id = Store.nextId(r.s.plans);
        plan.employee_id = r.me.id;
        plan.date = date;
        r.s.plans.add(plan);
        int status = r.s.config.plan_requires_approval && r.me.manager_id != null ? 4 : 1;
        for (Store.Visit v : visits) {
            v.id = Store.nextId(r.s.visits);
            v.plan_id = plan.id;
            v.employee_id = r.me.id;
            v.date = date;
            v.status = status;
            r.s.visits.add(v);
        }
        return ok(201, "Daily plan created.", m("plan", m("id", plan.id, "date", date, "visiting_addresses", TeamApi.visitsJson(r, visits))));
    }

    /** The visits of a team member from today on, for approving or cancelling. */
    static Object memberPlans(Req r) {
        Store.Employee e = TeamApi.member(r, false);
        return ok(m("visiting_addresses", TeamApi.visitsJson(r, r.s.visits.stream()
                .filter(v -> v.employee_id == e.id && v.date.compareTo(today()) >= 0)
                .sorted(Comparator.comparing((Store.Visit v) -> v.date).thenComparing(v -> v.visiting_time)).collect(Collectors.toList()))));
    }

    static Store.Visit memberVisit(Req r) {
        Store.Employee e = TeamApi.member(r, false);
        Store.Visit v = Store.byId(r.s.visits, r.id(1));
        if (v == null || v.employee_id != e.id) throw new ApiError(404, "No such visit of this employee.");
        return v;
    }

    /** A refusal is body code 406 with errors.show_message in an HTTP 200 answer, as the app reads it. */
    static Object approve(Req r) {
        Store.Visit v = memberVisit(r);
        if (!r.s.canApprove(v, r.me)) {
            return m("success", false, "code", 406, "message", "Not acceptable.", "errors", m("show_message", "Only pending visits can be approved."));
        }
        v.status = 1;
        return ok(200, "Visit approved.", m("visiting_address", r.s.visitJson(v, r.me)));
    }

    static Object cancel(Req r) {
        Store.Visit v = memberVisit(r);
        if (!r.s.canCancel(v, r.me)) throw new ApiError(406, "This visit can no longer be cancelled.");
        v.status = 3;
        v.canceled_at = Store.now();
        return ok(200, "Visit cancelled.", m("canceled_at", v.canceled_at));
    }

    static List<Store.Session> sessions(Req r, String date) {
        return r.s.sessions.stream().filter(t -> t.employee_id == r.me.id && t.online_at.startsWith(date)).collect(Collectors.toList());
    }

    /** One row per day of the month with visits or work sessions of the caller. */
    static Object month(Req r) {
        YearMonth ym = yearMonth(r);
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
            List<Store.Visit> visits = r.s.visits(r.me.id, d.toString());
            List<Store.Session> sessions = sessions(r, d.toString());
            if (visits.isEmpty() && sessions.isEmpty()) continue;
            days.add(m("date", d.toString(), "formatted_date", d.format(FORMATTED),
                    "day_name", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "total_visiting", visits.size(), "visited", Store.count(visits, 2),
                    "working_duration", sessions.stream().mapToInt(Store::minutes).sum()));
        }
        return ok(m("calendar", days));
    }

    /** The caller's visits and work sessions of ?date=. */
    static Object day(Req r) {
        LocalDate day = r.date("date", true, "The date must look like 2024-05-31.");
        r.check();
        String date = day.toString();
        return ok(m("visiting_addresses", TeamApi.visitsJson(r, r.s.visits(r.me.id, date)),
                "online_track_activities", sessions(r, date).stream().map(t -> m("id", t.id, "online_at", t.online_at,
                        "offline_at", t.offline_at, "duration", Store.minutes(t))).collect(Collectors.toList())));
    }
}
