// Stands in for the app's backend API, which cannot be had: its in-memory state, seeded from seed.json,
// with the queries and JSON shapes the endpoints share.
package backend;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Store {
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Media URLs are https on one of the app's hosts, so they go through the proxy like the API. */
    static final String MEDIA_BASE = "https://api.example";
    /** URL kind of a catalogue -> the key the app reads for it (form field and list key). */
    static final Map<String, String> KIND_KEY = Map.of("items", "items", "ppms", "ppm_items", "gift-items", "gift_items");

    static class Row { int id; }
    static class Ref extends Row { String name, code; Integer region_id, area_id, division_id, district_id; }
    static class Company { String name, logo; List<String> helplines; }
    static class Config {
        Company company; int min_version, max_brand_input_count; String update_link; boolean update_feature, plan_requires_approval;
    }
    static class Employee extends Row {
        int employee_type, territory_id; Integer manager_id; boolean online; double lat, lng;
        String first_name, last_name, phone, designation, profile_picture, in_time = "09:00 AM", out_time = "06:00 PM";
    }
    static class Slot { int brand_id, position; }
    static class Address extends Row {
        int territory_id, verified; double lat, lng; List<Slot> brands = new ArrayList<>();
        Integer pts_per_day, monthly_practising_day, speciality_id, gender, religion_id, thana_id, remarks_id;
        String code, four_p_id, chm_code, title, degree, designation, dob, phone, email, visiting_card, address;
    }
    static class Plan extends Row { int employee_id, day; String date; }
    static class Image extends Row { String path; }
    static class Visit extends Row {
        int plan_id, employee_id, address_id, status;
        String date, visiting_time, instruction, arrived, visited, canceled, arrived_at, visited_at, canceled_at;
        List<Integer> tags = new ArrayList<>(); List<Image> images = new ArrayList<>();
        /** URL kind (items, ppms, gift-items) -> catalogue id -> quantity. */
        Map<String, Map<Integer, Integer>> delivered = new HashMap<>();
    }
    static class Session extends Row { int employee_id, day; String online, offline, online_at, offline_at; }
    static class Notice extends Row { String subject, notice, banner, created_at; }
    static class Lecture extends Row { String title, video_file; }
    static class Material extends Row { String file_name, file_link; }
    static class Course extends Row { String title, description, course_banner; List<Lecture> lectures; List<Material> materials; }
    static final class Otp {
        final String code; final long sentAt; int attempts;
        Otp(String code, long sentAt) { this.code = code; this.sentAt = sentAt; }
    }

    Config config;
    List<Ref> regions, areas, territories, divisions, districts, thanas, specialities, brands, items, ppms, gift_items;
    List<Employee> employees;
    List<Address> addresses;
    List<Plan> plans;
    List<Visit> visits;
    List<Session> sessions;
    List<Notice> notices;
    List<Course> courses;

    transient PrintStream console;
    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<String, Otp> otps = new HashMap<>();
    transient Map<String, Map<String, String>> devices = new HashMap<>();
    /** "employee/lecture" -> {pointer_at, lecture_duration, is_completed}. */
    transient Map<String, int[]> progress = new HashMap<>();
    /** media path -> bytes of an uploaded file. */
    transient Map<String, byte[]> media = new HashMap<>();

    static Store load(Path seed, PrintStream console) throws IOException {
        Store s;
        try (Reader in = Files.newBufferedReader(seed)) {
            s = new Gson().fromJson(in, Store.class);
        }
        s.console = console;
        LocalDate today = LocalDate.now();
        for (Employee e : s.employees) {
            if (e.profile_picture == null) e.profile_picture = "/media/employees/" + e.id + ".jpg";
        }
        for (Plan p : s.plans) p.date = today.plusDays(p.day).toString();
        for (Visit v : s.visits) {
            Plan p = byId(s.plans, v.plan_id);
            v.employee_id = p.employee_id;
            v.date = p.date;
            v.arrived_at = at(v.date, v.arrived);
            v.visited_at = at(v.date, v.visited);
            v.canceled_at = at(v.date, v.canceled);
        }
        for (Session t : s.sessions) {
            String date = today.plusDays(t.day).toString();
            t.online_at = at(date, t.online);
            t.offline_at = at(date, t.offline);
        }
        return s;
    }

    private static String at(String date, String time) { return time == null ? null : date + " " + time; }

    // ---- small helpers

    static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data) { return ok(200, "OK.", data); }

    static Map<String, Object> ok(int code, String message, Object data) {
        Map<String, Object> body = m("success", true, "code", code, "message", message);
        if (data != null) body.put("data", data);
        return body;
    }

    static String media(String path) { return path != null && path.startsWith("/") ? MEDIA_BASE + path : path; }

    static String now() { return LocalDateTime.now().format(STAMP); }

    static String today() { return LocalDate.now().toString(); }

    /** Digits only; an 11-digit local number 01XXXXXXXXX gets the country code 88. */
    static String phone(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("\\D", "");
        return digits.length() == 11 && digits.startsWith("01") ? "88" + digits : digits;
    }

    static <T extends Row> T byId(List<T> rows, int id) {
        for (T row : rows) if (row.id == id) return row;
        return null;
    }

    static int nextId(List<? extends Row> rows) { return rows.stream().mapToInt(r -> r.id).max().orElse(0) + 1; }

    // ---- employees and their team

    Employee employee(Integer id) { return id == null ? null : byId(employees, id); }

    Employee byPhone(String phone) {
        return employees.stream().filter(e -> e.phone.equals(phone)).findFirst().orElse(null);
    }

    static String name(Employee e) { return e.first_name + " " + e.last_name; }

    /** True when {@code manager} is somewhere up the manager chain of {@code e}. */
    boolean isAncestor(Employee manager, Employee e) {
        for (Employee up = employee(e.manager_id); up != null; up = employee(up.manager_id)) if (up.id == manager.id) return true;
        return false;
    }

    List<Employee> team(Employee manager) {
        return employees.stream().filter(e -> isAncestor(manager, e)).collect(Collectors.toList());
    }

    /** Territories an employee works in: MPO his own, AM those of his area, RSM those of his region. */
    Set<Integer> scope(Employee e) {
        Ref own = byId(territories, e.territory_id);
        Ref area = byId(areas, own.area_id);
        return territories.stream().filter(t -> e.employee_type == 1 ? t.id == own.id
                        : e.employee_type == 2 ? t.area_id.equals(area.id) : byId(areas, t.area_id).region_id.equals(area.region_id))
                .map(t -> t.id).collect(Collectors.toSet());
    }

    /** territory, area and region names of a territory. */
    Map<String, Object> places(int territoryId) {
        Ref t = byId(territories, territoryId), a = byId(areas, t.area_id);
        return m("territory", t.name, "area", a.name, "region", byId(regions, a.region_id).name);
    }

    Map<String, Object> profileJson(Employee e) {
        Ref t = byId(territories, e.territory_id), a = byId(areas, t.area_id), g = byId(regions, a.region_id);
        Employee boss = employee(e.manager_id);
        return m("id", e.id, "name", name(e), "first_name", e.first_name, "last_name", e.last_name, "phone", e.phone,
                "employee_type", e.employee_type, "designation", e.designation, "profile_picture", media(e.profile_picture),
                "in_time", e.in_time, "out_time", e.out_time, "territory", m("id", t.id, "name", t.name),
                "area", m("id", a.id, "name", a.name), "region", m("id", g.id, "name", g.name),
                "manager", boss == null ? null : m("id", boss.id, "name", name(boss), "phone", boss.phone));
    }

    Map<String, Object> employeeRow(Employee e, boolean withInsights) {
        Map<String, Object> row = m("id", e.id, "first_name", e.first_name, "last_name", e.last_name,
                "profile_picture_thumbnail", media(e.profile_picture), "online", e.online ? 1 : 0);
        row.putAll(places(e.territory_id));
        row.put("lat", e.lat);
        row.put("lng", e.lng);
        if (withInsights) {
            List<Visit> today = visits(e.id, today());
            row.put("visit_insights", m("total", today.size(), "pending", count(today, 4), "visited", count(today, 2),
                    "canceled", count(today, 3), "approved", count(today, 1)));
        }
        return row;
    }

    /** A colleague as a visit's tag list and the tag picker show him. */
    static Map<String, Object> colleagueJson(Employee e) {
        return m("id", e.id, "first_name", e.first_name, "last_name", e.last_name, "profile_picture", media(e.profile_picture),
                "employee_type", e.employee_type);
    }

    static int count(List<Visit> visits, int status) { return (int) visits.stream().filter(v -> v.status == status).count(); }

    // ---- plans, visits, sessions

    List<Visit> visits(int employeeId, String date) {
        return visits.stream().filter(v -> v.employee_id == employeeId && v.date.equals(date))
                .sorted(Comparator.comparing(v -> v.visiting_time)).collect(Collectors.toList());
    }

    Session openSession(int employeeId) {
        return sessions.stream().filter(t -> t.employee_id == employeeId && t.offline_at == null).findFirst().orElse(null);
    }

    static int minutes(Session t) {
        LocalDateTime end = t.offline_at == null ? LocalDateTime.now() : LocalDateTime.parse(t.offline_at, STAMP);
        return (int) Duration.between(LocalDateTime.parse(t.online_at, STAMP), end).toMinutes();
    }

    /** Images and items may be added while the owner is checked in and not yet checked out. */
    static boolean canEdit(Visit v, Employee me) { return v.employee_id == me.id && v.status == 1 && v.arrived_at != null; }

    boolean canApprove(Visit v, Employee me) {
        return isAncestor(me, employee(v.employee_id)) && v.status == 4 && v.date.compareTo(today()) >= 0;
    }

    boolean canCancel(Visit v, Employee me) {
        return isAncestor(me, employee(v.employee_id)) && (v.status == 1 || v.status == 4) && v.arrived_at == null
                && v.date.compareTo(today()) >= 0;
    }

    List<Ref> catalogue(String kind) { return kind.equals("items") ? items : kind.equals("ppms") ? ppms : gift_items; }

    List<Map<String, Object>> delivered(Visit v, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        v.delivered.getOrDefault(kind, Map.of()).forEach((id, quantity) ->
                rows.add(m("id", id, "name", byId(catalogue(kind), id).name, "quantity", quantity)));
        return rows;
    }

    static Map<String, Object> imageJson(Image i) { return m("id", i.id, "thumbnail", media(i.path), "thumbnail_image", media(i.path)); }

    Map<String, Object> visitJson(Visit v, Employee me) {
        return m("id", v.id, "date", v.date, "status", v.status, "visiting_time", v.visiting_time, "arrived_at", v.arrived_at,
                "visited_at", v.visited_at, "canceled_at", v.canceled_at, "instruction", v.instruction,
                "is_tagged_visit", !v.tags.isEmpty(), "can_approve", canApprove(v, me), "can_cancel", canCancel(v, me),
                "address_detail", addressRow(byId(addresses, v.address_id), true),
                "images", v.images.stream().map(Store::imageJson).collect(Collectors.toList()),
                "samples", delivered(v, "items"), "ppms", delivered(v, "ppms"), "gift_items", delivered(v, "gift-items"),
                "tagged_visits_with", v.tags.stream().map(id -> colleagueJson(employee(id))).collect(Collectors.toList()));
    }

    // ---- addresses

    /** An address as a list row (with verified) or as a visit's address (with its location). */
    Map<String, Object> addressRow(Address a, boolean inVisit) {
        Map<String, Object> row = m("id", a.id, "code", a.code, "four_p_id", a.four_p_id, "title", a.title, "address", a.address);
        if (inVisit) row.putAll(m("lat", a.lat, "lng", a.lng));
        row.putAll(places(a.territory_id));
        if (!inVisit) row.put("verified", a.verified);
        return row;
    }

    Map<String, Object> addressFull(Address a) {
        Ref speciality = a.speciality_id == null ? null : byId(specialities, a.speciality_id);
        Ref thana = a.thana_id == null ? null : byId(thanas, a.thana_id);
        List<Map<String, Object>> brandRows = new ArrayList<>();
        a.brands.stream().sorted(Comparator.comparingInt(b -> b.position)).forEach(b -> {
            Ref brand = byId(brands, b.brand_id);
            brandRows.add(m("id", brand.id, "name", brand.name, "code", brand.code, "position", b.position));
        });
        Map<String, Object> row = m("id", a.id, "code", a.code, "four_p_id", a.four_p_id, "chm_code", a.chm_code, "title", a.title,
                "degree", a.degree, "designation", a.designation, "dob", a.dob, "monthly_practising_day", a.monthly_practising_day,
                "pts_per_day", a.pts_per_day, "speciality", speciality == null ? null : speciality.name, "speciality_id", a.speciality_id,
                "gender", a.gender, "religion_id", a.religion_id, "phone", a.phone, "email", a.email,
                "visiting_card", media(a.visiting_card), "address", a.address, "thana_id", a.thana_id,
                "thana", thana == null ? null : thana.name,
                "district", thana == null ? null : byId(districts, thana.district_id).name, "territory_id", a.territory_id);
        row.putAll(places(a.territory_id));
        row.putAll(m("lat", a.lat, "lng", a.lng, "verified", a.verified, "remarks_id", a.remarks_id, "product_brands", brandRows));
        return row;
    }
}
