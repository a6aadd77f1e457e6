/*
 * Opens one downloaded file once the DownloadManager reports its download finished. Each
 * completion broadcast is checked against downloadId. For the matching one, the receiver scans all
 * successful downloads for a row whose description equals fileName. If it finds one, it hands the
 * file to openDownloadedFile and unregisters itself. The constructor's context is passed to
 * openDownloadedFile, while the broadcast's context is used to unregister.
 */
package app.ringtone

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.openDownloadedFile

class DownloadCompleteReceiver(
    val downloadId: Long,
    val fileName: String,
    val context: Context,
    val folderName: String,
    val onFileExists: (Any?) -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no id extra yields -1, and broadcasts for other downloads are ignored.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (id == downloadId) {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query()
            // The query filters only by status, not by id, so the match below is made by
            // description across every successful download.
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            var fileExists = false
            downloadManager.query(query).use {
            getter@ while (it.moveToNext()) {
                try {
                    val index = it.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)
                    val description = it.getString(index)
                    if (description == fileName) {
                        fileExists = true
                        break@getter
                    }
                } catch (e: Exception) {
                    // Any error while reading a row ends the scan, and fileExists keeps whatever
                    // value it had.
                    break
                }
            }
            }
            if (fileExists) {
                openDownloadedFile(
                    this.context,
                    fileName,
                    folderName,
                    onFileExists,
                )
                // The receiver is unregistered only after a match, so an unmatched completion
                // leaves it listening.
                context.unregisterReceiver(this)
            }
        }
    }
}
