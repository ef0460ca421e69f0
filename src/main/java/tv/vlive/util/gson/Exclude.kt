package tv.vlive.util.gson

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude(
    val deserialize: Boolean = true,
    val serialize: Boolean = true
)
