package app.onboarding

/** One page of the onboarding: its texts, its picture and what its button does. */
sealed class OnboardingPage(
    val title: String,
    val description: String,
    val icon: Int,
    val nextPage: () -> Unit,
)

/** A page with an action picture on its button. */
class ActionPage(title: String, description: String, icon: Int, val actionIconRes: Int, nextPage: () -> Unit) :
    OnboardingPage(title, description, icon, nextPage)

/** A page listing pairs of a name and its text. */
class ListPage(title: String, description: String, icon: Int, val items: List<Pair<String, String>>, nextPage: () -> Unit) :
    OnboardingPage(title, description, icon, nextPage)
