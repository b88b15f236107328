/*
 * Lists saved color histories, each row showing a formatted time and up to ten color swatches.
 * Rows switch between a normal mode with export and delete icons and a selection mode with a
 * select icon. One shared flag, isLongPressed, sets the mode for every row: a long press turns it
 * on, clearSelection turns it off, and each change rebinds all rows. Taps are reported by index to
 * the context, which must implement ColorHistoryClickListener, and the per-item isSelected flag is
 * only read here.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.formatTimestamp
import app.ui.binding.ColorHistoryItemBinding
import com.privitra.colorpalette.R
import com.privitra.colorpalette.datalayers.model.ColorHistoryListModel
import com.privitra.colorpalette.interfaces.ColorHistoryClickListener

class ColorHistoryAdapter(context: Context,
                          private var histories:ArrayList<ColorHistoryListModel>):
    RecyclerView.Adapter<ColorHistoryAdapter.ColorHistoryViewHolder>() {

    private var isLongPressed  = false
    /**
     * The cast runs when the adapter is built, so a context that doesn't implement
     * ColorHistoryClickListener throws ClassCastException at that point.
     */
    private val listener: ColorHistoryClickListener = context as ColorHistoryClickListener

    override fun getItemCount() = histories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHistoryViewHolder {
        return ColorHistoryViewHolder(
            ColorHistoryItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    inner class ColorHistoryViewHolder(val binding: ColorHistoryItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ColorHistoryViewHolder, position: Int) {
        val item = histories[position]
        val colorList = item.colorList
        holder.binding.timeText.text = formatTimestamp(item.modifyTime.toLong())
        /**
         * Holders are recycled, so all ten markers are hidden before the loop shows only those in
         * use. Without this, a row with three colors reusing a holder from a row with seven would
         * still show markers 3 to 6.
         */
        holder.binding.colorMarker0.visibility = View.INVISIBLE
        holder.binding.colorMarker1.visibility = View.INVISIBLE
        holder.binding.colorMarker2.visibility = View.INVISIBLE
        holder.binding.colorMarker3.visibility = View.INVISIBLE
        holder.binding.colorMarker4.visibility = View.INVISIBLE
        holder.binding.colorMarker5.visibility = View.INVISIBLE
        holder.binding.colorMarker6.visibility = View.INVISIBLE
        holder.binding.colorMarker7.visibility = View.INVISIBLE
        holder.binding.colorMarker8.visibility = View.INVISIBLE
        holder.binding.colorMarker9.visibility = View.INVISIBLE
        /**
         * Each entry goes through Color.parseColor, which throws IllegalArgumentException for text
         * it can't read. With 3 entries, cards 0–2 get their colors and markers 0–2 become
         * visible. Entries from index 10 on match no branch and are not drawn.
         */
        for (colorIndex in colorList.indices){
            when(colorIndex){
                0 -> {holder.binding.colorCard0.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker0.visibility = View.VISIBLE}
                1 -> {holder.binding.colorCard1.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker1.visibility = View.VISIBLE}
                2 -> {holder.binding.colorCard2.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker2.visibility = View.VISIBLE}
                3 -> {holder.binding.colorCard3.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker3.visibility = View.VISIBLE}
                4 -> {holder.binding.colorCard4.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker4.visibility = View.VISIBLE}
                5 -> {holder.binding.colorCard5.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker5.visibility = View.VISIBLE}
                6 -> {holder.binding.colorCard6.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker6.visibility = View.VISIBLE}
                7 -> {holder.binding.colorCard7.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker7.visibility = View.VISIBLE}
                8 -> {holder.binding.colorCard8.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker8.visibility = View.VISIBLE}
                9 -> {holder.binding.colorCard9.setCardBackgroundColor(Color.parseColor(colorList[colorIndex]))
                    holder.binding.colorMarker9.visibility = View.VISIBLE}
            }
        }

        /**
         * In selection mode the select icon replaces export and delete, and it shows ic_select or
         * ic_unselect according to item.isSelected.
         */
        if (isLongPressed) {
            holder.binding.selectIcon.visibility = View.VISIBLE
            holder.binding.exportIcon.visibility = View.GONE
            holder.binding.deleteIcon.visibility = View.GONE
            holder.binding.selectIcon.setImageResource(
                if (item.isSelected) R.drawable.ic_select else R.drawable.ic_unselect)
        } else {
            holder.binding.selectIcon.visibility = View.GONE
            holder.binding.exportIcon.visibility = View.VISIBLE
            holder.binding.deleteIcon.visibility = View.VISIBLE
        }
        /**
         * Only the first long press acts: it turns on selection mode, rebinds every row so all of
         * them show select icons, and reports this row to onItemSelected. Returning true marks the
         * event consumed, so the click listener does not also fire.
         */
        holder.binding.container.setOnLongClickListener {
            if (!isLongPressed) {
                isLongPressed = true
                notifyDataSetChanged() // Refresh UI
                listener.onItemSelected(position)  // Select current item
            }
            return@setOnLongClickListener true
        }

        /**
         * In selection mode a tap reports the row to onItemSelected; otherwise it opens the
         * preview.
         */
        holder.binding.container.setOnClickListener {
            if (isLongPressed) {
                listener.onItemSelected(position)
            } else {
                listener.openPreview(position) // Normal click
            }
        }
        holder.binding.exportIcon.setOnClickListener { listener.onExportClick(position) }
        holder.binding.deleteIcon.setOnClickListener { listener.clickOnDelete(position) }
    }

    /**
     * Replaces the list reference without copying it, then rebinds all rows, and leaves selection
     * mode as it is.
     */
    fun setHistories(lstHistory: ArrayList<ColorHistoryListModel>) {
        this.histories = lstHistory
        this.notifyDataSetChanged()
    }

    /**
     * Leaves selection mode for all rows; the items' isSelected flags are not reset here.
     */
    fun clearSelection() {
        isLongPressed = false
        this.notifyDataSetChanged()
    }
}
