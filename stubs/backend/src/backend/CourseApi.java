// Stands in for the app's backend API, which cannot be had: courses (lectures with each caller's progress,
// materials) and lecture progress updates.
package backend;

import static backend.Store.m;
import static backend.Store.media;
import static backend.Store.ok;

import java.util.stream.Collectors;

final class CourseApi {
    static void register(BackendStandIn s) {
        s.on("GET courses", r -> ok(r.page("courses", r.s.courses.stream().map(c -> m("id", c.id, "title", c.title,
                "description", c.description, "course_banner", media(c.course_banner), "lectures_count", c.lectures.size(),
                "completed_count", (int) c.lectures.stream().filter(l -> progress(r, l)[2] == 1).count())).collect(Collectors.toList()), 15)));
        s.on("GET courses/{}", CourseApi::course);
        s.on("POST lectures/progress/update", CourseApi::update);
    }

    /** {pointer_at (ms), lecture_duration, is_completed} of the caller for a lecture. */
    static int[] progress(Req r, Store.Lecture l) { return r.s.progress.getOrDefault(r.me.id + "/" + l.id, new int[3]); }

    static Object course(Req r) {
        Store.Course c = Store.byId(r.s.courses, r.id(0));
        if (c == null) throw new ApiError(404, "No such course.");
        return ok(m("course", m("id", c.id, "title", c.title, "description", c.description, "course_banner", media(c.course_banner),
                "course_lectures", c.lectures.stream().map(l -> m("id", l.id, "course_id", c.id, "title", l.title, "video_file", l.video_file,
                        "pointer_at", progress(r, l)[0], "is_completed", progress(r, l)[2])).collect(Collectors.toList()),
                "course_materials", c.materials.stream().map(x -> m("id", x.id, "file_name", x.file_name, "file_link", media(x.file_link)))
                        .collect(Collectors.toList()))));
    }

    /** Form course_id, course_lecture_id, pointer_at, is_completed (once 1 it stays) and optional lecture_duration. */
    static Object update(Req r) {
        Integer courseId = r.whole("course_id", 1, Integer.MAX_VALUE, true), lectureId = r.whole("course_lecture_id", 1, Integer.MAX_VALUE, true);
        Integer pointer = r.whole("pointer_at", 0, Integer.MAX_VALUE, true), done = r.whole("is_completed", 0, 1, true);
        Integer duration = r.whole("lecture_duration", 0, Integer.MAX_VALUE, false);
        r.check();
        Store.Course c = Store.byId(r.s.courses, courseId);
        if (c == null) throw ApiError.invalid("course_id", "The selected course id is invalid.");
        Store.Lecture l = Store.byId(c.lectures, lectureId);
        if (l == null) throw ApiError.invalid("course_lecture_id", "The lecture is not part of this course.");
        int[] p = progress(r, l);
        p[0] = pointer;
        if (duration != null) p[1] = duration;
        p[2] = Math.max(p[2], done);
        r.s.progress.put(r.me.id + "/" + l.id, p);
        return ok(200, "Progress saved.", m("progress", m("course_id", c.id, "course_lecture_id", l.id, "pointer_at", p[0],
                "lecture_duration", p[1], "is_completed", p[2])));
    }
}
