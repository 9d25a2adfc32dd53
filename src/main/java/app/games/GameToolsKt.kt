/*
 * Prepares mini games for the game fragments, finds their files, and builds local session results
 * for them. A game comes either from the app's bundled assets under miniGames/<code>, or, when
 * useBundledAssets is false, from a zip that is downloaded into the app's files directory,
 * unpacked, and renamed so its folder matches the archive's base name. The install checks, the URL
 * builder and the script openers all find that same folder through resolveGameEntryFile, so
 * loadGame has to finish first for a downloaded game. Session start and finish responses are built
 * in memory from the missions held in the shared activeGames list.
 */
package app.games

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.widget.ImageView
import app.network.calls.Network2
import app.util2.ResourceUtils.getString
import androidx.viewbinding.ViewBinding
import com.melrilia.gewt.MelriliaApplication
import com.melrilia.gewt.R
import com.melrilia.gewt.network.models.games.GameEventDto
import com.melrilia.gewt.network.models.games.GameSessionFinishResponse
import com.melrilia.gewt.network.models.games.GameSessionStartResponse
import com.melrilia.gewt.network.models.games.GameSessionState
import com.melrilia.gewt.network.models.games.GamesMissionDto
import com.squareup.picasso.Picasso
import app.ui.ImageTransform
import app.withdrawal.WithdrawalMessages
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

// When true, games are served from the bundled assets instead of downloaded archives
public val useBundledAssets: Boolean = false
/**
 * The session builders below search this list by id and return null when no mission has that id;
 * nothing in this file adds to it.
 */
public val activeGames: MutableList<GamesMissionDto> = mutableListOf<GamesMissionDto>()

/**
 * Splits a millisecond count into whole days, hours and minutes and passes them to
 * WithdrawalMessages for the wording.
 */
public fun formatDuration(duration: Long, singleLine: Boolean = false): String {
    // The later lines subtract each larger unit first. For 90,061,000 ms this gives 1 day, 1 hour,
    // 1 minute, and the leftover second is dropped.
    val days: Long = TimeUnit.MILLISECONDS.toDays(duration)
    val hours: Long = TimeUnit.MILLISECONDS.toHours(duration - TimeUnit.DAYS.toMillis(days))
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(
        duration - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours)
    )
    var formatted: String = WithdrawalMessages.daysHoursMinutesText(days, hours, minutes)
    if (singleLine) {
        // With singleLine set, any line breaks in the message become spaces, for places with room
        // for only one line.
        formatted = formatted.replace('\n', ' ')
    }
    return formatted
}

/**
 * Streams one asset to targetPath in 1 KB chunks, overwriting any existing file, and reports an
 * IOException as false after printing its trace instead of throwing.
 */
private fun copyAssetFile(assets: AssetManager, assetPath: String, targetPath: String): Boolean {
    var result: Boolean
    try {
        val `is`: InputStream = assets.open(assetPath)
        val os: OutputStream = FileOutputStream(File(targetPath))
        val buffer: ByteArray = ByteArray(1024)
        var length: Int
        try {
            while (`is`.read(buffer).also { length = it } != -1) {
                os.write(buffer, 0, length)
            }
        } finally {
            // Both streams are closed even when a read or a write fails partway through.
            `is`.close()
            os.close()
        }
        result = true
    } catch (e: IOException) {
        e.printStackTrace()
        result = false
    }
    return result
}

/**
 * Mirrors an asset path onto disk. AssetManager.list gives an empty array for a plain file, so an
 * empty listing is copied as one file, and a non-empty listing is a folder whose entries are
 * copied one by one.
 */
private fun copyAssetsRecursively(assets: AssetManager, srcPath: String, targetPath: String): Boolean {
    var result: Boolean
    try {
        val assetList: Array<String>? = assets.list(srcPath)
        if (assetList == null) {
            result = false
        } else if (assetList.size == 0) {
            result = copyAssetFile(assets, srcPath, targetPath)
        } else {
            val targetDir: File = File(targetPath)
            targetDir.mkdirs()
            var allCopied: Boolean = true
            for (entry: String in assetList) {
                // The non-short-circuit and still tries every entry after a failure, but the
                // result stays false once any single entry has failed.
                allCopied = allCopied and copyAssetsRecursively(
                    assets,
                    srcPath + File.separator + entry,
                    targetPath + File.separator + entry
                )
            }
            result = allCopied
        }
    } catch (e: IOException) {
        e.printStackTrace()
        result = false
    }
    return result
}

/**
 * Root folder in internal storage that holds both the downloaded archives and their unpacked game
 * folders.
 */
private fun getMiniGamesDir(context: Context): File {
    return File(context.getFilesDir(), "miniGames")
}

/**
 * Keeps only the last path segment of resourceUrl, so games/abc/pack.zip is stored as
 * miniGames/pack.zip.
 */
private fun getGameFile(context: Context, game: GamesMissionDto): File {
    val baseDir: File = getMiniGamesDir(context)
    val fileName: String = if (game.resourceUrl.contains('/'))
        game.resourceUrl.substring(game.resourceUrl.lastIndexOf('/') + 1)
    else
        game.resourceUrl
    return File(baseDir, fileName)
}

/**
 * Unpacks the archive beside itself, then renames its top-level folder to the archive's base name,
 * so pack.zip ends up as a folder named pack, which is where resolveGameEntryFile looks.
 */
private fun unzipArchive(zipFile: File): Boolean {
    val outputDir: File = File(zipFile.getParent())
    outputDir.mkdirs()
    // Kept outside the try so that the archive is closed however the unpack ends.
    var openedZip: ZipInputStream? = null
    return try {
        val fileIn: InputStream = FileInputStream(zipFile)
        val zin: ZipInputStream = ZipInputStream(BufferedInputStream(fileIn))
        openedZip = zin
        val buffer: ByteArray = ByteArray(1024)
        var rootFolder: String = ""
        while (true) {
            val entry: ZipEntry = zin.getNextEntry() ?: break
            val entryName: String = entry.getName()
            if (entry.isDirectory) {
                val dir: File = File(outputDir, entryName)
                dir.mkdirs()
                // Counting slashes gives the depth of the entry: game/ has one slash and is
                // top-level, while game/css/ has two.
                var slashes: Int = 0
                for (i in entryName.indices) {
                    if (entryName.get(i) == '/') {
                        slashes++
                    }
                }
                // A directory with a single slash is the archive's top-level folder, but not the
                // metadata folder that archives made on a Mac carry
                if (slashes == 1 && !entryName.startsWith("__MACOSX")) {
                    // When the archive holds several top-level folders, the last one seen is the
                    // one that gets renamed.
                    rootFolder = entryName
                }
            } else if (entryName.startsWith("__MACOSX")) {
                continue
            } else {
                val outFile: File = File(outputDir, entryName)
                // Reject entries that would be written outside the output directory
                if (!outFile.canonicalPath.startsWith(outputDir.canonicalPath + File.separator)) {
                    throw IOException("Zip entry outside target directory: " + entryName)
                }
                outFile.createNewFile()
                val fos: OutputStream = FileOutputStream(outFile)
                var length: Int
                try {
                    while (zin.read(buffer).also { length = it } != -1) {
                        fos.write(buffer, 0, length)
                    }
                } finally {
                    fos.close()
                }
                // Closes the current entry before getNextEntry moves on to the next one.
                zin.closeEntry()
            }
        }
        // Rename the unpacked top-level folder after the archive's base name
        val unpackedRoot: File = File(outputDir, rootFolder)
        val targetRoot: File = File(outputDir, zipFile.nameWithoutExtension)
        // The result of renameTo is not checked here; loadGame afterwards tests whether the
        // renamed folder exists.
        unpackedRoot.renameTo(targetRoot)
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } finally {
        openedZip?.close()
    }
}

/**
 * Resource URI of the bundled default preview drawable, built from the package name and the
 * drawable id, for use where a string URL is expected.
 */
public fun getDefaultPreviewUri(): String {
    return "android.resource://" +
            MelriliaApplication.instance.packageName + "/" + R.drawable.content_default_game_preview
}

/**
 * Bundled assets are keyed by the mission code, while downloaded games are keyed by the archive
 * name taken from resourceUrl.
 */
public fun GamesMissionDto.getGameFolderName(): String {
    return code.toString()
}

/**
 * Drops the extension from the archive path, so miniGames/pack.zip resolves to the folder
 * miniGames/pack.
 */
private fun resolveGameEntryFile(context: Context, game: GamesMissionDto): File {
    val archive: File = getGameFile(context, game)
    return File(archive.getParent(), archive.nameWithoutExtension)
}

/**
 * In bundled mode, opening index.html serves as the existence test. In download mode, a blank
 * resourceUrl means nothing is installed; otherwise the game counts as installed if the unpacked
 * folder exists.
 */
public fun <VB : ViewBinding> BaseGameFragment<VB>.isGameInstalled(game: GamesMissionDto): Boolean {
    return if (useBundledAssets) {
        try {
            requireActivity().getAssets().open("miniGames/" + game.getGameFolderName() + "/index.html").close()
            true
        } catch (e: IOException) {
            false
        }
    } else {
        if (game.resourceUrl.isBlank()) {
            false
        } else {
            val context: Context = requireContext()
            resolveGameEntryFile(context, game).exists()
        }
    }
}

public fun <VB : ViewBinding> BaseGameFragment<VB>.hasResetScript(game: GamesMissionDto): Boolean {
    // A downloaded game keeps its reset script in its unpacked folder, as openResetScript reads it.
    if (!useBundledAssets) return File(resolveGameEntryFile(requireContext(), game), "reset.js").exists()
    // Opening and closing the asset serves as the existence test, and any exception counts as
    // absent.
    return try {
        requireActivity().getAssets().open("miniGames/" + game.getGameFolderName() + "/reset.js").close()
        true
    } catch (e: Exception) {
        false
    }
}

public fun <VB : ViewBinding> BaseGameFragment<VB>.hasContinueScript(game: GamesMissionDto): Boolean {
    return if (useBundledAssets) {
        val files: Array<String>? = requireActivity()
            .getAssets()
            .list("miniGames/" + game.getGameFolderName() + "/")
        // Unlike the reset check, this one searches the folder listing instead of opening the
        // file, and a null listing counts as absent.
        if (files != null) files.contains("continue.js") else false
    } else {
        val context: Context = requireContext()
        File(resolveGameEntryFile(context, game), "continue.js").exists()
    }
}

/**
 * Downloads, unpacks and checks a game inside doAsync, then hands the final flag to onGameLoaded
 * through doOnUi. A blank resourceUrl reports false at once, before any work is started.
 */
public fun <VB : ViewBinding> BaseGameFragment<VB>.loadGame(game: GamesMissionDto, onGameLoaded: (Boolean) -> Unit) {
    if (game.resourceUrl.isBlank()) {
        onGameLoaded.invoke(false)
        return
    }
    val context: Context = requireContext()
    val gameUrl: String = "https://api.games.example/" + game.resourceUrl
    getMiniGamesDir(requireContext()).mkdirs()
    val targetFile: File = getGameFile(context, game)
    doAsync(
        {
            var success: Boolean = Network2.downloadFile(gameUrl, targetFile)
            if (success) {
                success = success && unzipArchive(targetFile)
                // The archive is deleted once the download has succeeded, whether or not the
                // unpacking worked.
                targetFile.delete()
            }
            val entry: File = resolveGameEntryFile(context, game)
            // Success also requires the renamed folder to exist, which catches an archive whose
            // top-level folder could not be renamed.
            success = success && entry.exists()
            // If the folder exists but an earlier step failed, the result stays false and no
            // bundled files are merged into it.
            if (entry.exists()) {
                if (success) {
                    val assets: AssetManager = context.getAssets()
                    val assetsDir: String = "miniGames/" + game.getGameFolderName()
                    val dst: String = entry.getAbsolutePath()
                    // Bundled files, when the app has any for this game, are copied; a failed copy
                    // turns a good download into a failure.
                    success = assets.list(assetsDir).isNullOrEmpty() || copyAssetsRecursively(assets, assetsDir, dst)
                } else {
                    success = false
                }
            }
            doOnUi(
                {
                    onGameLoaded.invoke(success)
                }
            )
        }
    )
}

/**
 * Bundled games load through the android_asset URL scheme, and downloaded games through a file URL
 * to index.html in the unpacked folder.
 */
public fun <VB : ViewBinding> BaseGameFragment<VB>.buildGameUrl(game: GamesMissionDto): String {
    if (useBundledAssets) {
        return "file:///android_asset/miniGames/" + game.getGameFolderName() + "/index.html"
    }
    val context: Context = requireContext()
    val entryFile: File = resolveGameEntryFile(context, game)
    var url: String = File(entryFile, "index.html").getAbsolutePath()
    // The absolute path starts with its own slash, which completes the file:/// prefix.
    if (!url.startsWith("file:///")) {
        url = "file://" + url
    }
    return url
}

/**
 * The caller owns the returned stream and must close it. If the script is missing, the open
 * throws, so hasContinueScript should be checked first.
 */
public fun <VB : ViewBinding> BaseGameFragment<VB>.openContinueScript(game: GamesMissionDto): InputStream {
    if (useBundledAssets) {
        return requireActivity()
            .getAssets()
            .open("miniGames/" + game.getGameFolderName() + "/continue.js")
    }
    val context: Context = requireContext()
    val entryFile: File = resolveGameEntryFile(context, game)
    return FileInputStream(File(entryFile, "continue.js"))
}

/**
 * Same ownership rule as openContinueScript; hasResetScript tells whether this open will find the
 * file.
 */
public fun <VB : ViewBinding> BaseGameFragment<VB>.openResetScript(game: GamesMissionDto): InputStream {
    if (useBundledAssets) {
        return requireActivity()
            .getAssets()
            .open("miniGames/" + game.getGameFolderName() + "/" + "reset.js")
    }
    val context: Context = requireContext()
    val entryFile: File = resolveGameEntryFile(context, game)
    return FileInputStream(File(entryFile, "reset.js"))
}

/**
 * Builds a local session at level 1 with a score of zero and a single START_LEVEL event, stamped
 * with the current time. The session id is always 0.
 */
public fun startGameSession(missionId: Int): GameSessionStartResponse? {
    val startTime: Long = Date().getTime()
    return activeGames
        .firstOrNull { game ->
            game.id == missionId
        }
        ?.let { mission ->
            GameSessionStartResponse(
                id = 0,
                mission = mission,
                level = 1,
                score = 0.0,
                state = GameSessionState.STARTED,
                startTime = startTime,
                gamesCount = 0,
                events = mutableListOf(
                    GameEventDto(
                        GameEventDto.Type.START_LEVEL,
                        false,
                        1,
                        0.0,
                        0.0,
                        0,
                        false
                    )
                )
            )
        }
}

/**
 * Scores against the first level only. With a threshold of 100 and a reward of 5, a score of 100
 * gives WON, PASS_LEVEL and a reward of 5, while 99.5 gives LOSE, FAIL_LEVEL and 0. A mission with
 * no levels throws here.
 */
public fun finishGameSession(missionId: Int, score: Double): GameSessionFinishResponse? {
    val endTime: Long = Date().getTime()
    return activeGames
        .firstOrNull { game ->
            game.id == missionId
        }
        ?.let { mission: GamesMissionDto ->
            val isSuccess: Boolean = score >= mission.config.levels.get(0).score
            val state: GameSessionState = if (isSuccess)
                GameSessionState.WON
            else
                GameSessionState.LOSE
            val bonus: Double = if (isSuccess)
                mission.config.levels.get(0).reward
            else
                0.0
            val eventType: GameEventDto.Type = if (isSuccess)
                GameEventDto.Type.PASS_LEVEL
            else
                GameEventDto.Type.FAIL_LEVEL
            val events: MutableList<GameEventDto> = mutableListOf(
                GameEventDto(eventType, false, 1, bonus, score, 1, true)
            )
            activeGames
                .firstOrNull { game ->
                    game.id == missionId
                }
                ?.let { mission ->
                    GameSessionFinishResponse(
                        id = 0,
                        mission = mission,
                        level = 1,
                        score = score,
                        state = state,
                        reward = bonus,
                        startTime = endTime,
                        gamesCount = 0,
                        events = events,
                        doubleRewardToken = null
                    )
                }
        }
}

/**
 * For 25, this gives 25, then a space, then the localized points unit from getUnitLabel.
 */
public fun formatWithUnit(amount: Int): String {
    return amount.toString() + " " + getUnitLabel()
}

public fun getUnitLabel(): String {
    return getString(R.string.content_woop_unit_points)
}

public fun ImageView.loadPreviewImage(imageUrl: String?) {
    // A null or blank URL falls back to the default preview resource URI, and the same drawable is
    // also shown while Picasso loads.
    val validatedUrl: String? =
        if (imageUrl != null && !imageUrl.isBlank() && Uri.parse(imageUrl) != null)
            imageUrl
        else
            null
    val targetUrl: String = validatedUrl ?: getDefaultPreviewUri()
    // Every image passes through ImageTransform before Picasso places it into this view.
    Picasso.get()
        .load(targetUrl)
        .placeholder(R.drawable.content_default_game_preview)
        .transform(ImageTransform())
        .into(this)
}
