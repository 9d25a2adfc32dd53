/*
 * Selection listener whose nothing-selected callback does nothing, leaving only onItemSelected to
 * implement.
 */
package app.withdrawal

import android.widget.AdapterView

interface SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
