/*
 * Defines a parcelable, closed family of appointment list entries, each exposing its appointment
 * rows.
 */
package app.model3

import android.os.Parcelable
import app.viewmodel.AppointmentListItemViewModel

sealed class AppointmentListItem : Parcelable {
	abstract val items: List<AppointmentListItemViewModel>
	abstract val appointment: AppointmentListItemViewModel?
}
