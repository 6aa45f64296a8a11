/*
 * Shows a list of batches, each row a checkbox labelled with the batch name plus a progress bar
 * that is shown only when the adapter is built with showProgress. The adapter keeps its own copy
 * of the items and passes each item, with whatever callback is set at that moment, to the holder
 * on every bind. The holder sends checkbox toggles to onToggle and row taps to onUpdate. Rows
 * bound before setCallback hold a null callback and ignore input until they are bound again.
 */
package app.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.groot.pchcd.R

class BatchProgressAdapter(private val showProgress: Boolean) :
    RecyclerView.Adapter<BatchProgressViewHolder>() {

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private var items = arrayListOf<BatchProgressModel>()
    private var callback: Callback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_profile_batch_item, parent, false)
        return BatchProgressViewHolder(view, showProgress)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    /**
     * Copies the entries into the adapter's own list, then redraws every row.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    interface Callback {
        fun onToggle(checked: Boolean, name: String)
        fun onUpdate(position: Int, name: String, progress: Int, logo: String)
    }
}

class BatchProgressViewHolder(view: View, private val showProgress: Boolean) :
    RecyclerView.ViewHolder(view) {

    private val checkBox = view.requireViewById<CheckBox>(R.id.checkbox)
    private val progress = view.requireViewById<ProgressBar>(R.id.progress)

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        checkBox.text = item.name
        progress.visibility = if (showProgress) View.VISIBLE else View.GONE
        progress.progress = item.progress
        checkBox.setOnCheckedChangeListener { _, isChecked -> callback?.onToggle(isChecked, item.name) }
        itemView.setOnClickListener {
            // The position is read at tap time, so it follows later moves, and it is -1
            // (NO_POSITION) for a row that has been removed.
            callback?.onUpdate(bindingAdapterPosition, item.name, item.progress, item.logo)
        }
    }
}
