package ui

import app.chest.ChestFragment
import app.currency.getCurrencyPluralOrDefault
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class FragmentViewHook : ViewHook {
    override fun onViewCreated(activity: Activity, view: View, savedInstanceState: Bundle?) {
        // Does nothing when the activity is not an AppCompatActivity.
        val act = activity as? AppCompatActivity
        // Looks only at the first fragment, if any; any fragment that is not a ChestFragment is
        // ignored.
        act?.supportFragmentManager
            ?.fragments
            ?.getOrNull(0)
            ?.let { it as? ChestFragment }
            ?.setCurrencyPlural(getCurrencyPluralOrDefault())
    }
}
