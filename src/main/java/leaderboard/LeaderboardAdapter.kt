/*
 * Shows a leaderboard list with ranked entries, which use the list_item_games_top layout, and
 * empty items, which are bare views of a given height. getItemType maps each item to 0 or 1,
 * createItemViewHolder picks the view by that type, and bindItem passes the item to the holder's
 * bindItem or setHeight. The holder finds its child views on each access. For each entry it shows
 * either the rank, icon, name and points or only a placeholder place text.
 */
package leaderboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.collections.CollectionUtils
import com.melrilia.gewt.R
import R.GamesTopRVEmptyItem
import R.GamesTopRVTopItem
import R.ListItem
import com.melrilia.gewt.gui.base.BaseListAdapter
import com.melrilia.gewt.network.models.games.GameLeaderboardItemDto
import app.currency.formatNumberWithCurrency
import app.games.loadPreviewImage
import app.withdrawal.WithdrawalMessages
import app.util2.getString
import app.ui.helpers.applyVisibility
import app.ui.helpers.updateVisibilityAll
import app.ui.helpers.updateVisibility

internal class LeaderboardAdapter : BaseListAdapter<ListItem, LeaderboardAdapter.LeaderboardItemViewHolder>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LeaderboardItemViewHolder {
        // Any type other than 0 gets a plain spacer view
        val view = if (viewType == 0) View.inflate(parent.context, R.layout.list_item_games_top, null) else View(parent.context)
        return LeaderboardItemViewHolder(view)
    }

    /**
     * A ListItem of neither class leaves the holder untouched. An empty item with a null height
     * keeps the spacer's current layout params.
     */
    override fun bindItem(holder: LeaderboardItemViewHolder, position: Int) {
        when (val listItem = getItem(position)) {
            is GamesTopRVTopItem -> holder.bindItem(listItem.data)
            is GamesTopRVEmptyItem -> holder.setHeight(listItem.height)
        }
    }

    override fun getItemType(position: Int): Int {
        // This must agree with createItemViewHolder, because only type 0 inflates the row layout.
        // Any other ListItem subclass gets type 1 and a spacer.
        return if (getItem(position) is GamesTopRVTopItem) 0 else 1
    }

    internal class LeaderboardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var item: GameLeaderboardItemDto? = null
        private var height: Int? = null
        /**
         * Like the other finders, this calls findViewById on every use rather than caching the
         * view.
         */
        private fun findPointsView(): TextView {
            return itemView.findViewById(R.id.game_top_item_points_tv)
        }

        private fun populate(dto: GameLeaderboardItemDto) {
            // Entries without a user or rating only show the blank prize text
            val isPrizes = dto.user != null && dto.rating != null
            CollectionUtils.toList(findPointsView(), findUserNumberView()).updateVisibilityAll(isPrizes)
            findUserIconView().updateVisibility(isPrizes, true)
            findBlankPrizeView().applyVisibility(!isPrizes)
            // Without a URL the default image replaces a recycled row's earlier one; the icon is
            // hidden when isPrizes is false.
            findUserIconView().loadPreviewImage(dto.user?.iconUrl)
            // The same place text goes to both views because isPrizes decides which of the two is
            // visible.
            findUserNumberView().text = WithdrawalMessages.placeText(dto.place)
            findBlankPrizeView().text = WithdrawalMessages.placeText(dto.place)
            // With no user, the name falls back to the mask string.
            findUserNameView().text = dto.user?.refCode ?: R.string.withdrawal_blank_mask.getString()
            // A null rating makes toInt() return null, and toString() then yields the text "null".
            // The view is hidden in that case because isPrizes is false.
            findPointsView().text = dto.rating?.toInt().toString()
            findRewardView().text = formatNumberWithCurrency(dto.reward.toInt())
        }

        fun setHeight(height: Int?) {
            this.height = height
            // A null height skips setItemHeight, so a recycled spacer keeps whatever height it had
            // before.
            height?.let { setItemHeight(it) }
        }

        /**
         * A null dto is stored, but the views keep what the previous bind put there.
         */
        fun bindItem(dto: GameLeaderboardItemDto?) {
            item = dto
            dto?.let { populate(it) }
        }

        private fun setItemHeight(height: Int) {
            // The new layout params replace any existing ones, with full parent width and the
            // given height in pixels.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }

        private fun findUserIconView(): ImageView {
            return itemView.findViewById(R.id.game_top_item_user_icon_iv)
        }

        private fun findUserNumberView(): TextView {
            return itemView.findViewById(R.id.game_top_item_user_number_tv)
        }

        private fun findUserNameView(): TextView {
            return itemView.findViewById(R.id.game_top_item_user_name_tv)
        }

        private fun findRewardView(): TextView {
            return itemView.findViewById(R.id.game_top_item_reward_tv)
        }

        private fun findBlankPrizeView(): TextView {
            return itemView.findViewById(R.id.game_top_item_blank_prize_tv)
        }
    }
}
