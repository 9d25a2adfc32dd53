// Stand-in for Firebase Installations, which needs Google's services: one installation id per process.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {
    /**
     * A new id each process, unlike Firebase, which keeps it across launches.
     */
    private val fid = UUID.randomUUID().toString()

    val id: Task<String> get() = Tasks.forResult(fid)

    companion object {
        private val instance = FirebaseInstallations()

        @JvmStatic
        fun getInstance() = instance
    }
}
