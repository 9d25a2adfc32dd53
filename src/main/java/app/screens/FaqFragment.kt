/*
 * Shows the FAQ as a list of rows. Each row is a question from one string array paired with the
 * answer at the same index in another.
 */
package app.screens

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentListBinding
import app.util2.ResourceUtils
import com.melrilia.gewt.R
import com.melrilia.gewt.gui.base.BaseFragment
import com.melrilia.gewt.gui.base.ViewBindingFragment

/** The questions users ask, each with its answer. */
class FaqFragment : ViewBindingFragment<FragmentListBinding>(R.layout.fragment_list, ResourceUtils.getString(R.string.menu_faq)) {
    override fun createBindingInflater() = FragmentListBinding::inflate

    override fun FragmentListBinding.onViewCreatedWithBinding(view: View, savedInstanceState: Bundle?) {
        val questions = resources.getStringArray(R.array.faq_questions)
        val answers = resources.getStringArray(R.array.faq_answers)
        list.layoutManager = LinearLayoutManager(requireContext())
        // zip pairs by index and stops at the shorter array, so 10 questions with 9 answers give 9
        // rows. No onClick is passed, so rows are not tappable.
        list.adapter = TextRowAdapter(questions.zip(answers))
    }

    companion object {
        fun newInstance(): BaseFragment = FaqFragment()
    }
}
