package apiserver;

/**
 * The API stand-in's routes for course.
 */
class CourseApi {
    static void register(ApiServer api) {
    }
}
