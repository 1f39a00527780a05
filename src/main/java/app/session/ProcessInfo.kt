/*
 * Builds Crashlytics process details for the app's processes. getSameUidProcesses asks
 * ActivityManager for the running processes, keeps those with the app's uid, and marks as default
 * the one whose name equals the app's process name. getCurrentProcess picks the entry whose pid is
 * this process's pid. When no entry matches, it falls back to buildDetails with the name read
 * through currentProcessName. create and buildDetails are thin wrappers over the same builder
 * chain.
 */
package app.session

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfo {
    /** Name of the current process, or empty when the platform can't report it. */
    private val currentProcessName: String
        get() =
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and up can ask Process for the name directly.
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                // API 28 to 32 go through Application, and a null result becomes an empty string.
                Application.getProcessName() ?: ""
            } else {
                ""
            }


    /** Builds details for a process that is not marked as the default process. */
    fun create(
        processName: String,
        pid: Int,
        importance: Int
    ): ProcessDetails {
        // isDefaultProcess is not passed, so it keeps its default of false.
        return buildDetails(
            processName,
            pid,
            importance
        )
    }

    fun buildDetails(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessDetails  = ProcessDetails.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(isDefaultProcess)
        .build()

    /** Enumerates the running processes that share this app's uid. */
    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val myProcName = context.applicationInfo.processName
        // The safe cast gives null rather than throwing if the service is missing or of another
        // type, and the next line then falls back to an empty list.
        val am: ActivityManager? = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // runningAppProcesses may return null, so the elvis turns that into an empty list and the
        // method returns an empty result instead of failing.
        val processes: List<ActivityManager.RunningAppProcessInfo?> = am?.runningAppProcesses ?: emptyList()
        return processes.filterNotNull().filter {
            // Only processes with the same uid are kept, so other apps' processes never appear in
            // the result.
            it.uid == uid
        }.map { process ->
            val isMainProc = process.processName == myProcName
            ProcessDetails.builder()
                .setProcessName(process.processName)
                .setPid(process.pid)
                .setImportance(process.importance)
                .setDefaultProcess(isMainProc)
                .build()
        }
    }

    /**
     * Returns the details for the current running process.
     */
    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid: Int = Process.myPid()
        // find returns the first entry with this pid, or null when the list is empty or lacks it.
        val source = getSameUidProcesses(context).find {
            it.pid == pid
        }
        // In the fallback, pid is real but importance is 0 and isDefaultProcess is false. Below
        // API 28 the name is "".
        return source ?: buildDetails(currentProcessName, pid)
    }
}
