package com.melrilia.gewt.gui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.session.Session
import com.melrilia.gewt.R

/** The main menu's first screen: the signed-in user and their balance, and the button that opens the menu. */
class MainFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<TextView>(R.id.main_user_name)
        val balance = view.findViewById<TextView>(R.id.main_balance)
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed. A result
        // without a user is skipped, and the last values stay on screen.
        Session.userData.observe(viewLifecycleOwner) { result ->
            val user = result?.data?.user ?: return@observe
            name.text = user.name
            // Shows "0" when the backend sends no balance string.
            balance.text = getString(R.string.main_balance, user.balanceAsString ?: "0")
        }
        // The menu opens only when the host is a MainMenuActivity; with any other host the click
        // does nothing.
        view.findViewById<Button>(R.id.main_open_menu).setOnClickListener { (activity as? MainMenuActivity)?.openDrawer() }
        // A screen the start was asked for (a widget's button, say) opens over the main screen; MAIN_MENU is this one.
        arguments?.getString("to_screen")?.takeIf { savedInstanceState == null && it != "MAIN_MENU" }?.let {
            // This runs only on first creation, with no saved state, so recreating the fragment
            // does not open the screen again.
            startActivity(Intent(requireContext(), FragmentContainerActivity::class.java).putExtra("TAG", it))
        }
    }

    /** Another screen may have changed the balance: the user data observer above draws the backend's answer. */
    override fun onResume() {
        super.onResume()
        Session.loadUserData()
    }
}
