/*
 * Plays live streams in an embedded Twitch player and lists a top of cybersport users below it. On
 * view creation it loads the stream list and the top together, fills the video cache, then readies
 * the player. When the player calls back, startWatching reports the current video id to the
 * backend. The player's state is saved with the fragment's and released with its view.
 */
package app.screens

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.player.TwitchPlayerFragment
import app.network.calls.Network2
import app.network.data
import app.ui.binding.FragmentCybersportBinding
import app.util2.ResourceUtils
import app.withdrawal.SelectedPaySystemHolder
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingFragment
import com.melrilia.gewt.network.models.cybersport.CybersportStartUsingRequest

/**
 * Streams: the Twitch player plays the live channels; once a stream plays the user's watching is
 * started at the backend. Below it, the streamers' tournament top.
 */
class CybersportFragment : ViewBindingFragment<FragmentCybersportBinding>(
    R.layout.fragment_cybersport, ResourceUtils.getString(R.string.menu_cybersport)
) {
    /**
     * Created with the fragment, so it outlives each view, and its callback runs startWatching.
     */
    private val player = TwitchPlayerFragment { startWatching() }

    override fun createBindingInflater() = FragmentCybersportBinding::inflate

    override fun FragmentCybersportBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        cybersportTop.layoutManager = LinearLayoutManager(requireContext())
        // Both requests run one after the other in the one background block, and the UI block gets
        // them as a pair.
        doAsyncAndThenUi({ Network2.getFilteredStreams() to Network2.getCybersportUsers()?.data }) { (channels, top) ->
            SelectedPaySystemHolder.twitchCache.setVideoIds(channels)
            // The cache is filled before this call. savedInstanceState is handed on, holding what
            // onSaveState wrote into it.
            player.onViewReady(requireActivity(), twitchPlayerView, savedInstanceState)
            // A null top shows an empty list. Each row pairs a user's name with the name of its
            // state.
            cybersportTop.adapter = TextRowAdapter(top.orEmpty().map { it.name to it.state.name })
        }
    }

    private fun startWatching() {
        // The request's answer is not read.
        doAsync { Network2.startCybersportUsing(CybersportStartUsingRequest(player.getVideoId())) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        player.onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Released before the base class tears the view down.
        player.onRelease()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): BaseFragment = CybersportFragment()
    }
}
