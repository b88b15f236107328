/*
 * Shows one row per ColorDataModel with its name and code text, and forwards copy and share taps
 * to the listener passed in. The list is held by reference, so whoever changes it must also notify
 * the adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ColorCodeItemBinding
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.privitra.colorpalette.interfaces.ColorItemListener

class ColorCodeAdapter(
    private val listener: ColorItemListener,
    private val colors: ArrayList<ColorDataModel>
) : RecyclerView.Adapter<ColorCodeAdapter.ColorCodeViewHolder>() {
    inner class ColorCodeViewHolder(val binding: ColorCodeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ColorCodeViewHolder, position: Int) {
        val color = colors[position]
        holder.binding.colorName.text = color.colorName
        holder.binding.colorCode.text = color.colorCode
        /**
         * The lambdas read adapterPosition at tap time instead of capturing position, so the
         * reported index follows moves; it is RecyclerView.NO_POSITION (-1) once the row has been
         * removed.
         */
        holder.binding.copyIcon.setOnClickListener { listener.onCopyClick(holder.adapterPosition) }
        holder.binding.shareIcon.setOnClickListener { listener.onShareClick(holder.adapterPosition) }
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorCodeViewHolder {
        return ColorCodeViewHolder(
            ColorCodeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )

    }

}
