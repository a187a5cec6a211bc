/*
 * Binds the script field to the view model's current scene. Each emitted scene is parsed into the
 * editor, and each user edit is written back into the scene and saved. The parsing flag stops that
 * loop: while editor.parse fills the field, the text listener returns early instead of writing the
 * scene back. Results from the AI script and translation screens set the scene's text, re-show it
 * and save it in the same way.
 */
package com.belrofen.video.module.edit.ui.simple.edit

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.BaseFragment
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.afterTextChange
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.isVertical
import com.belrofen.video.module.common.project.textData
import com.belrofen.video.module.edit.R
import com.belrofen.video.module.edit.audio.RecordAudioFragment
import com.belrofen.video.module.edit.databinding.FragmentSimpleEditContentBinding
import com.belrofen.video.module.edit.ui.edit.ProjectViewModel
import com.belrofen.video.module.edit.ui.text.parse.ContentEditorDelegate
import com.belrofen.video.module.edit.ui.text.script.EditAIScriptActivity
import com.belrofen.video.module.edit.ui.text.setText
import com.belrofen.video.module.edit.ui.text.translate.EditAITranslateActivity
import com.belrofen.video.module.edit.ui.text.translate.EditAITranslateDialog
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The simple editor's script: the scene's subtitle with its voice pauses, edited in place, and its AI script, translation and voice-over. */
class SimpleEditContentFragment : BaseFragment() {
    private val binding by ViewBindingProvider(FragmentSimpleEditContentBinding::class.java).also { setViewProvider(it) }
    private val projectViewModel by activityViewModels<ProjectViewModel>()
    /**
     * Treated as vertical while no project is loaded.
     */
    private val isVertical get() = projectViewModel.projectFlow.value?.isVertical() ?: true
    /**
     * Lazy, so the editor takes isVertical once, at first use; a later change of orientation does
     * not reach it.
     */
    private val editor by lazy { ContentEditorDelegate(binding.etSubtitleInput, isVertical) }
    /**
     * Null until the first scene arrives. Until then, edits, results and the AI buttons do
     * nothing.
     */
    private var shownScene: SceneEntity? = null
    private var parsing = false

    /**
     * Registered as field initializers, since registerForActivityResult must be called before the
     * fragment is started.
     */
    private val translateLauncher = scriptLauncher(EditAITranslateActivity.ARG_TRANSLATE)
    private val aiScriptLauncher = scriptLauncher(EditAIScriptActivity.ARG_SCRIPT)

    /** A result screen whose text under [key] becomes the script. */
    private fun scriptLauncher(key: String) = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra(key) ?: return@registerForActivityResult
        val scene = shownScene ?: return@registerForActivityResult
        scene.setText(text, isVertical)
        // Re-parsing under the parsing flag shows the new text without the listener writing it
        // again.
        show(scene)
        projectViewModel.saveProjectSafe()
    }

    override fun initView() {
        super.initView()
        binding.etSubtitleInput.afterTextChange {
            val scene = shownScene ?: return@afterTextChange
            if (parsing) return@afterTextChange
            // setText adds a missing subtitle and drops the measured speech, then the editor writes its text and pauses.
            scene.setText(it, isVertical)
            editor.setTextEntry(scene)
            projectViewModel.saveProjectSafe()
        }
        binding.llPause.setOnClickListener { editor.insertPause() }
        binding.llRecord.setOnClickListener {
            parentFragmentManager.beginTransaction().add(R.id.fullScreenContainer, RecordAudioFragment()).commit()
        }
        binding.llAITranslate.setOnClickListener {
            val scene = shownScene ?: return@setOnClickListener
            EditAITranslateDialog(requireActivity() as BaseActivity, scene.textData, 1, launcher = translateLauncher).show()
        }
        binding.llAIScript.setOnClickListener {
            EditAIScriptActivity.start(requireActivity(), shownScene?.textData ?: return@setOnClickListener, 1, aiScriptLauncher)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Collects in the fragment's lifecycleScope, so collection lasts until the fragment is
        // destroyed.
        projectViewModel.sceneFlow.filterNotNull().onEach(::show).launchIn(lifecycleScope)
    }

    private fun show(scene: SceneEntity) {
        shownScene = scene
        parsing = true
        editor.parse(scene)
        parsing = false
    }
}
