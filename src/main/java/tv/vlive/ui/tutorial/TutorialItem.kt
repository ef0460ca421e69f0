package tv.vlive.ui.tutorial

/**
 * One tutorial page as the tutorial holders track it: whether its enter animation has run, and
 * whether its next toggle should fade the page in.
 */
class TutorialItem(
    var isAnimated: Boolean = false,
    var needsFadeIn: Boolean = false
)
