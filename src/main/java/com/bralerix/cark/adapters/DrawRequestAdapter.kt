/*
 * Shows draw requests as RecyclerView rows, each with the accounts given, the amount and a paid or
 * waiting status. setData swaps in a whole new list and redraws every row, and onBindViewHolder
 * fills one row from the request at its position.
 */
package com.bralerix.cark.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.cark.R
import com.bralerix.cark.models.DrawRequest
import com.bralerix.cark.ui.main.toTlWithSymbol

class DrawRequestAdapter : RecyclerView.Adapter<DrawRequestAdapter.ViewHolder>() {
    private var data: List<DrawRequest> = emptyList()

    /**
     * A null list is stored as empty, so getItemCount gives 0 and no rows show.
     */
    fun setData(data: List<DrawRequest>?) {
        this.data = data.orEmpty()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val account: TextView = view.findViewById(R.id.account)
        val price: TextView = view.findViewById(R.id.price)
        val status: TextView = view.findViewById(R.id.status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_draw_request, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val request = data[position]
        // Only the accounts that were filled in are listed, one per line.
        holder.account.text = listOfNotNull(
            request.papara?.takeIf { it.isNotEmpty() }?.let { "Papara: $it" },
            request.hayhay?.takeIf { it.isNotEmpty() }?.let { "Hayhay: $it" }
        ).joinToString("\n")
        // When toTlWithSymbol gives null, the row reads 0₺.
        holder.price.text = request.price.toTlWithSymbol() ?: "0₺"
        // Only an explicit true counts as paid; false and null both show Bekliyor in the warning
        // color.
        val paid = request.charged == true
        holder.status.text = if (paid) "Ödendi" else "Bekliyor"
        holder.status.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (paid) R.color.alert_success_color else R.color.alert_warn_color
            )
        )
    }
}
