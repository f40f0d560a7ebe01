/*
 * Resumes the SendBird sync manager when invoked.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import com.sendbird.syncmanager.SendBirdSyncManager

internal object ResumeSyncAction : () -> Unit {

	override fun invoke() {
		Unit.apply { SendBirdSyncManager.getInstance().resumeSync() }
	}
}
