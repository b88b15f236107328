/*
 * Shows a swatch for each SelectedColorModel, with a check mark on those whose isSelected is true,
 * and reports taps by position to the context. The adapter only reads isSelected, and a tap
 * changes nothing here. A row therefore shows a new state only after the owner updates the model
 * and notifies the adapter.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectedColorItemBinding
import com.privitra.colorpalette.datalayers.model.SelectedColorModel
import com.privitra.colorpalette.interfaces.SelectedColorClickListener

class SelectedColorAdapter(private val context: Context, private val selectedColors: ArrayList<SelectedColorModel>) :
    RecyclerView.Adapter<SelectedColorAdapter.SelectedColorViewHolder>() {
    /**
     * The cast runs at construction, so a context without SelectedColorClickListener throws
     * ClassCastException then.
     */
    private val listener:SelectedColorClickListener = context as SelectedColorClickListener

    inner class SelectedColorViewHolder(val binding: SelectedColorItemBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SelectedColorViewHolder, position: Int) {
        val color = selectedColors[position]
        /**
         * Both states are set on every bind, so a recycled holder never keeps the previous row's
         * check mark.
         */
        holder.binding.ivSelection.visibility = if (color.isSelected) View.VISIBLE else View.GONE
        holder.binding.colorView.setCardBackgroundColor(Color.parseColor(color.colorCode))
        holder.binding.colorView.setOnClickListener { listener.onColorClick(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedColorViewHolder {
        return SelectedColorViewHolder(
            SelectedColorItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )

    }

    override fun getItemCount() = selectedColors.size

}
