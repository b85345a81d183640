// Stands in for the app's backend API, which cannot be had: addresses (doctors, chambers) with multipart
// create/update and visiting-card images, GPS tagging, and the pickers (brands, specialities, place structures).
package backend;

import static backend.Store.byId;
import static backend.Store.m;
import static backend.Store.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Address routes read and change the shared in-memory store directly, since BackendStandIn.api
 * runs each handler while holding the store's lock. Each lookup by id goes through address(),
 * which checks the caller's territory scope, so an address outside that scope answers 404 rather
 * than 403. create and update both call fill, which records field errors and calls r.check()
 * before it writes anything, so a rejected form leaves the address untouched. create adds the
 * address and storeCard saves the visiting card only after fill passes. tag refuses an address
 * that is already verified, and otherwise also moves the caller's own lat/lng to the tagged point.
 * List routes pass their rows through r.page with 15 rows per page.
 */
final class AddressApi {
    static void register(BackendStandIn s) {
        s.on("GET addresses", r -> list(r, r.query.get("verified")));
        s.on("GET addresses/untagged", r -> list(r, "false"));
        s.on("GET addresses/{}", r -> ok(m("address", r.s.addressFull(address(r, r.id(0))))));
        s.on("POST addresses/create", AddressApi::create);
        s.on("POST addresses/{}/update", AddressApi::update);
        s.on("POST addresses/tag", AddressApi::tag);
        s.on("GET addresses/speciality-list", r -> ok(m("specialities", names(r.s.specialities))));
        s.on("GET products/brands", AddressApi::brands);
        s.on("GET place-structure/bd", AddressApi::placesBd);
        s.on("GET place-structure", AddressApi::places);
    }

    static List<Map<String, Object>> names(List<Store.Ref> refs) {
        return refs.stream().map(x -> m("id", x.id, "name", x.name)).collect(Collectors.toList());
    }

    /** An address of the caller's territories, else 404. */
    static Store.Address address(Req r, int id) {
        Store.Address a = byId(r.s.addresses, id);
        if (a == null || !r.s.scope(r.me).contains(a.territory_id)) throw new ApiError(404, "No such address.");
        return a;
    }

    /** Addresses of the caller's territories by title; filters search, verified (true/false) and territories (ids). */
    static Object list(Req r, String verified) {
        Set<Integer> scope = r.s.scope(r.me);
        String territories = r.query.get("territories");
        if (territories != null && !territories.isBlank()) {
            scope.retainAll(Arrays.stream(territories.split(",")).map(t -> Req.positive(t.trim(), 0)).collect(Collectors.toSet()));
        }
        String search = r.search();
        List<Map<String, Object>> rows = r.s.addresses.stream()
                .filter(a -> scope.contains(a.territory_id))
                .filter(a -> verified == null || verified.isEmpty() || (a.verified == 1) == (verified.equals("true") || verified.equals("1")))
                .filter(a -> search.isEmpty() || (a.title + "\n" + a.address + "\n" + a.code + "\n" + a.four_p_id).toLowerCase(Locale.ROOT).contains(search))
                .sorted(Comparator.comparing(a -> a.title)).map(a -> r.s.addressRow(a, false)).collect(Collectors.toList());
        return ok(r.page("addresses", rows, 15));
    }

    static Object create(Req r) {
        Integer territory = r.whole("territory_id", 1, Integer.MAX_VALUE, true);
        if (territory != null && !r.s.scope(r.me).contains(territory)) r.error("territory_id", "The selected territory id is invalid.");
        Store.Address a = new Store.Address();
        fill(r, a);
        a.id = Store.nextId(r.s.addresses);
        a.territory_id = territory;
        r.s.addresses.add(a);
        storeCard(r, a);
        return ok(201, "Address created.", m("address", r.s.addressFull(a)));
    }

    static Object update(Req r) {
        Store.Address a = address(r, r.id(0));
        if (!r.s.config.update_feature) throw new ApiError(403, "Address editing is disabled.");
        Integer remarks = r.whole("remarks_id", 1, 3, false);
        fill(r, a);
        a.remarks_id = remarks;
        storeCard(r, a);
        return ok(200, "Address updated.", m("address", r.s.addressFull(a)));
    }

    /** Validates the form fields of create and update (422 with every error) and puts them into the address. */
    private static void fill(Req r, Store.Address a) {
        String title = r.text("title", true), degree = r.text("degree", true), address = r.text("address", true);
        Integer pts = r.whole("pts_per_day", 1, 9999, true), days = r.whole("monthly_practising_day", 1, 30, true);
        Integer speciality = r.whole("speciality_id", 1, Integer.MAX_VALUE, true), thana = r.whole("thana_id", 1, Integer.MAX_VALUE, true);
        if (speciality != null && byId(r.s.specialities, speciality) == null) r.error("speciality_id", "The selected speciality id is invalid.");
        if (thana != null && byId(r.s.thanas, thana) == null) r.error("thana_id", "The selected thana id is invalid.");
        Integer gender = r.whole("gender", 1, 2, true), religion = r.whole("religion_id", 1, 4, true);
        String phone = r.text("phone", true);
        if (phone != null && !phone.matches("8801[3-9]\\d{8}")) r.error("phone", "The phone must be a mobile number like 8801712345678.");
        LocalDate dob = r.date("dob", false, "The date of birth must be a date like 1980-01-31.");
        if (dob != null && !dob.isBefore(LocalDate.now())) r.error("dob", "The date of birth must be a date before today.");
        List<Store.Slot> slots = brandSlots(r);
        r.check();
        a.title = title;
        a.degree = degree;
        a.address = address;
        a.designation = r.text("designation", false);
        a.four_p_id = r.text("four_p_id", false);
        a.email = r.text("email", false);
        a.pts_per_day = pts;
        a.monthly_practising_day = days;
        a.speciality_id = speciality;
        a.thana_id = thana;
        a.gender = gender;
        a.religion_id = religion;
        a.phone = phone;
        a.dob = dob == null ? null : dob.toString();
        a.brands = slots;
    }

    /** brands = JSON text [{"brand_id":1,"position":1}]: known brands, positions 1..max (so at most max), no brand or position twice. */
    private static List<Store.Slot> brandSlots(Req r) {
        int max = r.s.config.max_brand_input_count;
        Set<Integer> brands = new HashSet<>(), positions = new HashSet<>();
        List<Store.Slot> slots = r.jsonArray("brands", false,
                "The brands must be up to " + max + " different known brands in positions 1 to " + max + ".", o -> {
                    Store.Slot slot = new Store.Slot();
                    slot.brand_id = o.get("brand_id").getAsInt();
                    slot.position = o.get("position").getAsInt();
                    if (byId(r.s.brands, slot.brand_id) == null || slot.position < 1 || slot.position > max
                            || !brands.add(slot.brand_id) || !positions.add(slot.position)) throw new IllegalArgumentException();
                    return slot;
                });
        return slots == null ? new ArrayList<>() : slots;
    }

    /** A visiting card sent with bytes replaces the stored one; served back under /media/addresses/. */
    private static void storeCard(Req r, Store.Address a) {
        byte[] card = r.files.get("visiting_card");
        if (card == null || card.length == 0) return;
        a.visiting_card = "/media/addresses/" + a.id + "/card-" + (r.s.media.size() + 1) + ".jpg";
        r.s.media.put(a.visiting_card, card);
    }

    /** GPS tag: the address gets the caller's location and becomes verified (success is body code 204). */
    static Object tag(Req r) {
        Integer id = r.whole("address_id", 1, Integer.MAX_VALUE, true);
        double lat = r.number("lat"), lng = r.number("lng");
        r.check();
        Store.Address a = address(r, id);
        if (a.verified == 1) throw new ApiError(406, "This address is already tagged.");
        a.lat = lat;
        a.lng = lng;
        a.verified = 1;
        r.me.lat = lat;
        r.me.lng = lng;
        return ok(204, "Address tagged.", null);
    }

    static Object brands(Req r) {
        String search = r.search();
        return ok(r.page("product_brands", r.s.brands.stream()
                .filter(b -> (b.name + "\n" + b.code).toLowerCase(Locale.ROOT).contains(search))
                .map(b -> m("id", b.id, "name", b.name, "code", b.code)).collect(Collectors.toList()), 15));
    }

    /** Divisions > districts > thanas. */
    static Object placesBd(Req r) {
        return ok(m("places", r.s.divisions.stream().map(d -> m("id", d.id, "name", d.name, "districts",
                r.s.districts.stream().filter(x -> x.division_id == d.id).map(x -> m("id", x.id, "name", x.name, "thanas",
                        names(r.s.thanas.stream().filter(t -> t.district_id == x.id).collect(Collectors.toList()))))
                        .collect(Collectors.toList()))).collect(Collectors.toList())));
    }

    /** The caller's sales areas, each with its territories in the caller's scope. */
    static Object places(Req r) {
        Set<Integer> scope = r.s.scope(r.me);
        List<Store.Ref> territories = r.s.territories.stream().filter(t -> scope.contains(t.id)).collect(Collectors.toList());
        return ok(m("places", r.s.areas.stream().filter(a -> territories.stream().anyMatch(t -> t.area_id == a.id))
                .map(a -> m("id", a.id, "name", a.name, "type", "area", "children",
                        names(territories.stream().filter(t -> t.area_id == a.id).collect(Collectors.toList()))))
                .collect(Collectors.toList())));
    }
}
