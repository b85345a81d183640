// Stands in for the app's backend API, which cannot be had: a visit (details, colleagues to tag, check-in,
// check-out), its images (multipart upload) and the samples, PPMs and gifts delivered there.
package backend;

import static backend.Store.m;
import static backend.Store.ok;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

final class VisitApi {
    private static final int MAX_IMAGE_BYTES = 5 << 20;

    static void register(BackendStandIn s) {
        s.on("GET visiting-addresses/{}", r -> ok(m("visiting_address", r.s.visitJson(visible(r), r.me))));
        s.on("GET visiting-addresses/{}/tag-request", r -> ok(m("employees", colleagues(r, visible(r)).stream().map(e -> {
            Map<String, Object> row = Store.colleagueJson(e);
            row.put("online", e.online);
            return row;
        }).collect(Collectors.toList()))));
        s.on("POST visiting-addresses/arrived", VisitApi::checkIn);
        s.on("POST visiting-addresses/visit", VisitApi::checkOut);
        s.on("POST visiting-addresses/{}/images/upload", VisitApi::upload);
        s.on("GET visiting-addresses/{}/images", r -> {
            Store.Visit v = visible(r);
            return ok(m("can_upload", Store.canEdit(v, r.me), "images", v.images.stream().map(Store::imageJson).collect(Collectors.toList())));
        });
        for (String kind : Store.KIND_KEY.keySet()) {
            s.on("GET " + kind, r -> catalogue(r, kind));
            s.on("POST visiting-addresses/{}/" + kind + "/deliver", r -> deliver(r, kind));
            s.on("GET visiting-addresses/{}/" + kind, r -> {
                Store.Visit v = visible(r);
                return ok(m("can_edit", Store.canEdit(v, r.me), Store.KIND_KEY.get(kind), r.s.delivered(v, kind)));
            });
        }
    }

    /** The visit of the path, seen by its owner, the owner's managers and the colleagues tagged on it. */
    static Store.Visit visible(Req r) {
        Store.Visit v = Store.byId(r.s.visits, r.id(0));
        if (v == null) throw new ApiError(404, "No such visit.");
        if (v.employee_id != r.me.id && !r.s.isAncestor(r.me, r.s.employee(v.employee_id)) && !v.tags.contains(r.me.id)) {
            throw new ApiError(403, "This visit is not yours.");
        }
        return v;
    }

    /** Who may join the visit: the owner's manager, peers (same manager) and direct reports, not the caller. */
    static List<Store.Employee> colleagues(Req r, Store.Visit v) {
        Store.Employee owner = r.s.employee(v.employee_id);
        return r.s.employees.stream().filter(e -> e.id != r.me.id && (Objects.equals(e.id, owner.manager_id)
                || (owner.manager_id != null && owner.manager_id.equals(e.manager_id)) || Objects.equals(e.manager_id, owner.id)))
                .collect(Collectors.toList());
    }

    /** The visit, which must be the caller's own. */
    private static Store.Visit assigned(Req r, Store.Visit v) {
        if (v.employee_id != r.me.id) throw new ApiError(403, "This visit is not assigned to you.");
        return v;
    }

    /** The caller's own visit named by the form's visiting_address_id, while working. */
    private static Store.Visit ownVisit(Req r, Store.Visit v) {
        if (v == null) throw ApiError.invalid("visiting_address_id", "The selected visiting address id is invalid.");
        assigned(r, v);
        if (!r.me.online) throw new ApiError(403, "Please start working first.");
        return v;
    }

    static Object checkIn(Req r) {
        Integer id = r.whole("visiting_address_id", 1, Integer.MAX_VALUE, true);
        double lat = r.number("lat"), lng = r.number("lng");
        r.check();
        Store.Visit v = ownVisit(r, Store.byId(r.s.visits, id));
        if (!v.date.equals(Store.today())) throw new ApiError(406, "You can check in only on the visit date.");
        if (v.status != 1) throw new ApiError(406, v.status == 4 ? "This visit is not approved." : v.status == 2 ? "This visit is already visited." : "This visit is cancelled.");
        if (v.arrived_at != null) throw new ApiError(406, "You have already checked in.");
        v.arrived_at = Store.now();
        r.me.lat = lat;
        r.me.lng = lng;
        return ok(200, "Checked in.", m("visiting_address", r.s.visitJson(v, r.me)));
    }

    /** JSON body {lat, lng, distance, visiting_address_id, tags:[{employee_id, employee_type}]}. */
    static Object checkOut(Req r) {
        Integer id = r.whole("visiting_address_id", 1, Integer.MAX_VALUE, true);
        double lat = r.number("lat"), lng = r.number("lng");
        r.check();
        Store.Visit v = ownVisit(r, Store.byId(r.s.visits, id));
        if (v.status == 2) throw new ApiError(406, "This visit is already visited.");
        if (v.status != 1 || v.arrived_at == null) throw new ApiError(406, "Please check in first.");
        List<Integer> tags = new ArrayList<>();
        List<Store.Employee> allowed = colleagues(r, v);
        if (r.json != null && r.json.has("tags")) {
            for (JsonElement e : r.json.getAsJsonArray("tags")) {
                int employee = e.getAsJsonObject().get("employee_id").getAsInt(); // the type comes from our record, not the app
                if (allowed.stream().noneMatch(c -> c.id == employee)) r.error("tags", "Employee " + employee + " cannot be tagged on this visit.");
                else if (!tags.contains(employee)) tags.add(employee);
            }
        }
        r.check();
        v.status = 2;
        v.visited_at = Store.now();
        v.tags = tags;
        r.me.lat = lat;
        r.me.lng = lng;
        return ok(200, "Visit completed.", m("visiting_address", r.s.visitJson(v, r.me)));
    }

    /** Multipart: lat, lng and the file part image (JPEG or PNG); served back under /media/visits/. */
    static Object upload(Req r) {
        Store.Visit v = assigned(r, visible(r));
        if (!Store.canEdit(v, r.me)) throw new ApiError(406, "Images can be uploaded only while checked in.");
        r.number("lat");
        r.number("lng");
        byte[] image = r.files.get("image");
        if (image == null || image.length == 0) r.error("image", "The image field is required.");
        else if (image.length > MAX_IMAGE_BYTES) r.error("image", "The image may not be larger than 5 MB.");
        else if (!(image[0] == (byte) 0xFF && image[1] == (byte) 0xD8) && image[0] != (byte) 0x89) r.error("image", "The image must be a JPEG or PNG file.");
        r.check();
        Store.Image i = new Store.Image();
        i.id = 1 + r.s.visits.stream().flatMap(x -> x.images.stream()).mapToInt(x -> x.id).max().orElse(0);
        i.path = "/media/visits/" + v.id + "/" + i.id + (image[0] == (byte) 0x89 ? ".png" : ".jpg");
        r.s.media.put(i.path, image);
        v.images.add(i);
        return ok(201, "Image uploaded.", m("image", Store.imageJson(i)));
    }

    static Object catalogue(Req r, String kind) {
        String search = r.search();
        return ok(r.page(Store.KIND_KEY.get(kind), r.s.catalogue(kind).stream().filter(x -> x.name.toLowerCase(Locale.ROOT).contains(search))
                .map(x -> m("id", x.id, "name", x.name)).collect(Collectors.toList()), 15));
    }

    /** Form field items|ppm_items|gift_items = JSON text [{"id":1,"count":5}]; an item delivered again gets the new count. */
    static Object deliver(Req r, String kind) {
        Store.Visit v = assigned(r, visible(r));
        String key = Store.KIND_KEY.get(kind);
        if (!Store.canEdit(v, r.me)) throw new ApiError(406, "Items can be delivered only while checked in.");
        r.number("lat");
        r.number("lng");
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        r.jsonArray(key, true, "The " + key.replace('_', ' ') + " must be known items, each once, with a count of at least 1.", o -> {
            int id = o.get("id").getAsInt(), count = o.get("count").getAsInt();
            if (Store.byId(r.s.catalogue(kind), id) == null || count < 1 || counts.put(id, count) != null) throw new IllegalArgumentException();
            return id;
        });
        r.check();
        v.delivered.computeIfAbsent(kind, k -> new LinkedHashMap<>()).putAll(counts);
        return ok(201, "Delivered.", m("can_edit", true, key, r.s.delivered(v, kind)));
    }
}
