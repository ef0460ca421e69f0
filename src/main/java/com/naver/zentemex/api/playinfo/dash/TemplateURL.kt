package com.naver.zentemex.api.playinfo.dash

/**
 * A DASH segment template url ("media" or "initialization" of SegmentTemplate) with the
 * identifiers $RepresentationID$, $Number$, $Bandwidth$ and $Time$ (optionally with a %0Nd width
 * format) and the escaped "$$".
 */
class TemplateURL(val template: String) {

    /**
     * Expands the template with the given values; null when the template is empty.
     */
    fun buildUri(representationId: String, segmentNumber: Long, bandwidth: Int, time: Long): String? =
        expand(representationId, bandwidth, time, false) { format -> String.format(java.util.Locale.US, format, segmentNumber) }

    /**
     * Expands the template into a format string for the segments of a generated HLS playlist:
     * $Number$ becomes its printf placeholder (e.g. "%05d"), the other identifiers are filled in
     * and a literal '%' is escaped; null when the template is empty.
     */
    fun buildHlsFormat(representationId: String, bandwidth: Int, time: Long): String? =
        expand(representationId, bandwidth, time, true) { format -> format }

    private fun expand(
        representationId: String,
        bandwidth: Int,
        time: Long,
        escapePercent: Boolean,
        number: (format: String) -> String
    ): String? {
        if (template.isEmpty()) {
            return null
        }
        val builder = StringBuilder()
        var index = 0
        while (index < template.length) {
            val start = template.indexOf('$', index)
            if (start == -1) {
                builder.appendLiteral(template.substring(index), escapePercent)
                break
            }
            builder.appendLiteral(template.substring(index, start), escapePercent)
            val end = template.indexOf('$', start + 1)
            if (end == -1) {
                builder.appendLiteral(template.substring(start), escapePercent)
                break
            }
            val identifier = template.substring(start + 1, end)
            if (identifier.isEmpty()) {
                builder.append('$')
            } else {
                val formatIndex = identifier.indexOf("%0")
                val name = if (formatIndex == -1) identifier else identifier.substring(0, formatIndex)
                val format = if (formatIndex == -1) "%01d" else identifier.substring(formatIndex)
                    .let { if (it.endsWith("d") || it.endsWith("x") || it.endsWith("X")) it else it + "d" }
                when (name) {
                    "RepresentationID" -> builder.append(representationId)
                    "Number" -> builder.append(number(format))
                    "Bandwidth" -> builder.append(String.format(java.util.Locale.US, format, bandwidth.toLong()))
                    "Time" -> builder.append(String.format(java.util.Locale.US, format, time))
                    else -> builder.appendLiteral(template.substring(start, end + 1), escapePercent)
                }
            }
            index = end + 1
        }
        return builder.toString()
    }

    private fun StringBuilder.appendLiteral(text: String, escapePercent: Boolean) {
        append(if (escapePercent) text.replace("%", "%%") else text)
    }

    override fun toString(): String = template

    companion object {
        /** Null for a null or empty template. */
        fun compile(template: String?): TemplateURL? =
            if (template.isNullOrEmpty()) null else TemplateURL(template)
    }
}
