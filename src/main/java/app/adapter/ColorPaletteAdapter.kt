/*
 * Shows colour entries as cards, each filled with its parsed code and labelled with code and name,
 * and forwards icon taps to the hosting Context as a ColorListOptionClickListener. setColors swaps
 * the whole backing list and redraws every row. Each tap reports the holder's current adapter
 * position, so the listener must look the item up in the same list the adapter holds.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ColorItemBinding
import com.privitra.colorpalette.datalayers.model.ColorDataModel
import com.privitra.colorpalette.interfaces.ColorListOptionClickListener

class ColorPaletteAdapter(private val context: Context,
                          private var colors: ArrayList<ColorDataModel>) :
    RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder>() {

    /**
     * Cast once at construction: a Context that does not implement the listener throws
     * ClassCastException when the adapter is created.
     */
    private val listener = context as ColorListOptionClickListener

    inner class ColorViewHolder(val binding: ColorItemBinding): RecyclerView.ViewHolder(binding.root)

    fun setColors(lstColor: ArrayList<ColorDataModel>){
        this.colors = lstColor
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.binding.run {
            colorName.isSelected = true
            // Color.parseColor throws IllegalArgumentException for a code it cannot parse, such as
            // one missing the leading #.
            cardView.setCardBackgroundColor(Color.parseColor(colors[position].colorCode))
            colorCode.text = colors[position].colorCode
            colorName.text = colors[position].colorName
            copyIcon.setOnClickListener {
                listener.onEditColor(holder.adapterPosition)
            }
            editIcon.setOnClickListener {
                listener.onChangeColor(holder.adapterPosition)

            }
            deleteIcon.setOnClickListener {
                listener.deleteColor(holder.adapterPosition)
            }
            shareIcon.setOnClickListener {
                listener.onEditColor(holder.adapterPosition)
            }
        }
    }
}
