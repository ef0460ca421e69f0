package tv.vlive.push

/**
 * Carries no data; only its type is meaningful.
 */
class PermissionDeniedEvent
