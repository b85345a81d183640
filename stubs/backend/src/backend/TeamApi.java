// Stands in for the app's backend API, which cannot be had: home (today's visits, start/end working,
// dashboard insights) and the manager's team screens (employee lists, online map, visits report).
package backend;

import static backend.Store.count;
import static backend.Store.m;
import static backend.Store.ok;
import static backend.Store.today;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class TeamApi {
    static void register(BackendStandIn s) {
        s.on("GET visiting-addresses", r -> ok(m("visiting_addresses", visitsJson(r, r.s.visits(r.me.id, today())))));
        s.on("POST online", TeamApi::online);
        s.on("GET dashboard/visiting/insights", TeamApi::visitInsights);
        s.on("GET dashboard/online-offline/insights", r -> {
            List<Store.Employee> team = r.s.team(r.me);
            return ok(m("total", team.size(), "online", (int) team.stream().filter(e -> e.online).count()));
        });
        s.on("GET dashboard/dcr/employee-type-wise", TeamApi::byType);
        s.on("GET employees", r -> ok(r.page("employees",
                r.s.team(r.me).stream().map(e -> r.s.employeeRow(e, false)).collect(Collectors.toList()), 100)));
        s.on("GET employees/{}/visiting-addresses/report", TeamApi::report);
    }

    /** The employee of the path, who must be in the caller's team (or, when {@code selfAllowed}, the caller). */
    static Store.Employee member(Req r, boolean selfAllowed) {
        Store.Employee e = r.s.employee(r.id(0));
        if (e == null) throw new ApiError(404, "No such employee.");
        if (!(selfAllowed && e == r.me) && !r.s.isAncestor(r.me, e)) throw new ApiError(403, "You are not this employee's manager.");
        return e;
    }

    static List<Map<String, Object>> visitsJson(Req r, List<Store.Visit> visits) {
        return visits.stream().map(v -> r.s.visitJson(v, r.me)).collect(Collectors.toList());
    }

    /** online=1 opens a work session (the track), online=0 closes it; the location becomes the last known one. */
    static Object online(Req r) {
        Integer online = r.whole("online", 0, 1, true);
        double lat = r.number("lat"), lng = r.number("lng");
        r.check();
        r.me.lat = lat;
        r.me.lng = lng;
        Store.Session open = r.s.openSession(r.me.id);
        if (online == 1) {
            if (open == null) {
                open = new Store.Session();
                open.id = Store.nextId(r.s.sessions);
                open.employee_id = r.me.id;
                open.online_at = Store.now();
                r.s.sessions.add(open);
            }
            r.me.online = true;
            return ok(200, "You are online.", m("online_status", true, "track_id", open.id));
        }
        if (open != null) open.offline_at = Store.now();
        r.me.online = false;
        return ok(200, "You are offline.", m("online_status", false, "track_id", null));
    }

    /** Today's visits of the caller's team: pending approval, visited, approved but not visited. */
    static Object visitInsights(Req r) {
        List<Store.Visit> today = r.s.team(r.me).stream().flatMap(e -> r.s.visits(e.id, today()).stream()).collect(Collectors.toList());
        return ok(m("pending", count(today, 4), "visited", count(today, 2), "not_visited", count(today, 1)));
    }

    static Object byType(Req r) {
        r.query.putIfAbsent("employee_type", "1");
        Integer type = r.whole("employee_type", 1, 3, true);
        r.check();
        return ok(r.page("employees", r.s.team(r.me).stream().filter(e -> e.employee_type == type)
                .map(e -> r.s.employeeRow(e, true)).collect(Collectors.toList()), 15));
    }

    /** An employee's visits of one day (?date=, default today), for the employee or his managers. */
    static Object report(Req r) {
        Store.Employee e = member(r, true);
        String date = r.query.getOrDefault("date", today());
        return ok(m("visiting_addresses", visitsJson(r, r.s.visits(e.id, date))));
    }
}
