/*
 * Shows a swatch for each color string and reports the tapped string to the context's
 * ColorSelectionListener. The list is held by reference and only read here.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PredefinedColorItemBinding
import interfaces.ColorSelectionListener

/**
 * The context must implement ColorSelectionListener. Otherwise the cast throws
 * ClassCastException when the adapter is built.
 */
class PredefinedColorAdapter(private val context: Context, private val colors: ArrayList<String>) :
    RecyclerView.Adapter<PredefinedColorAdapter.PredefinedColorViewHolder>() {
    private val listener:ColorSelectionListener = context as ColorSelectionListener
    inner class PredefinedColorViewHolder(val binding: PredefinedColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PredefinedColorViewHolder, position: Int) {
        /**
         * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
         * IllegalArgumentException for other text, so every entry must be in a form it reads.
         */
        holder.binding.colorView.setCardBackgroundColor(Color.parseColor(colors[position]))
        /**
         * The string itself is reported, not its position, so the listener needs no access to this
         * list.
         */
        holder.binding.colorView.setOnClickListener { listener.onColorSelected(colors[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredefinedColorViewHolder {
        return PredefinedColorViewHolder(
            PredefinedColorItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    override fun getItemCount() = colors.size
}
