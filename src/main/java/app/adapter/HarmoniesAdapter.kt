/*
 * Lists colour harmonies, each row showing its name and a strip of equal-size swatches, one per
 * shade. Export taps go to the supplied ExportClickListener with the row's current adapter
 * position, and setHarmonies replaces the list and redraws all rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHarmoniesPaletteBinding
import com.privitra.colorpalette.datalayers.model.HarmoniesModel
import com.privitra.colorpalette.interfaces.ExportClickListener

class HarmoniesAdapter(private val context: Context,
                       private var harmonies: ArrayList<HarmoniesModel>,
                       private val exportListener: ExportClickListener) :
    RecyclerView.Adapter<HarmoniesAdapter.HarmoniesViewHolder>() {

    inner class HarmoniesViewHolder(val binding: ItemHarmoniesPaletteBinding)
        : RecyclerView.ViewHolder(binding.root)

    fun setHarmonies(lstHarmonies: ArrayList<HarmoniesModel>){
        this.harmonies = lstHarmonies
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return harmonies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HarmoniesViewHolder {
        val binding = ItemHarmoniesPaletteBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
       return HarmoniesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HarmoniesViewHolder, position: Int) {
        holder.binding.run {
            // Rows are recycled, so swatches left from a previously bound harmony are cleared
            // first; without this, the strip would grow on every rebind.
            paletteLayout.removeAllViews()
            val data = harmonies[holder.adapterPosition]
            val lstColorShade = data.lstColorShade
            paletteName.text = data.harmoniesName
            lstColorShade.forEach { shade ->
                paletteLayout.addView(TextView(context).apply {
                    // Each shade is used directly as a packed colour int, and weight 1 on every
                    // swatch splits the strip evenly, so four shades each take a quarter.
                    setBackgroundColor(shade)
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                })
            }
            exportIcon.setOnClickListener {
                exportListener.showShades(holder.adapterPosition)
            }
        }
    }
}
