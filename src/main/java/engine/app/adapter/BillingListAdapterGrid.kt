/*
 * Shows subscription plans as grid cards and tracks which plan type is chosen. Each bind fills the
 * card from its Billing entry, shows the purchase button and hides the offer image for plans
 * already owned, then colours the card. The row whose billing_type equals selectedBillingType, and
 * which isn't already owned, is reported to the listener as clicked. Tapping a card either shows a
 * toast when Slave.IS_PRO or Slave.IS_YEARLY is set or that plan is owned, or reports the click,
 * records the new type and rebinds every row.
 */
package engine.app.adapter

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.squareup.picasso.Picasso
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave
import java.util.ArrayList

class BillingListAdapterGrid(
    private val context: Context,
    private val billingList: ArrayList<Billing>,
    private val recyclerViewClickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<BillingListAdapterGrid.CustomViewHolder>() {
    /**
     * Starts as "yearly", so the yearly card is reported as selected on the first bind unless
     * yearly is already owned; only a tap changes it.
     */
    var selectedBillingType: String = "yearly"

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var price: TextView = itemView.findViewById<TextView>(R.id.tv_price_pro)
        var title: TextView = itemView.findViewById<TextView>(R.id.tv_pro_title)
        var subTitle: TextView = itemView.findViewById<TextView>(R.id.tv_pro_subtitle)
        var textViewDes: TextView = itemView.findViewById<TextView>(R.id.tv_price_subs)
        var ivOffer: ImageView = itemView.findViewById<ImageView>(R.id.iv_offer_pro)
        var btn: Button = itemView.findViewById<Button>(R.id.btn_pro)

        var rl: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_parentPro)

        /**
         * Price text goes through addHtml. The offer image is shown whenever product_offer_status
         * is true, but it is loaded only when a non-empty source is given.
         */
        fun updateData(billing: Billing) {
            price.text = addHtml(billing.product_price)
            title.text = billing.product_offer_text
            subTitle.text = "/" + billing.product_offer_sub_text
            textViewDes.text = billing.details_description
            Log.d(
                "CustomViewHolder",
                "updateData A13 :  " + billing.product_offer_status + " " + billing.product_offer_src
            )
            if (billing.product_offer_status) {
                ivOffer.visibility = View.VISIBLE
                if (billing.product_offer_src != null && billing.product_offer_src != "") {
                    Picasso.get().load(billing.product_offer_src).into(ivOffer)
                }
            } else {
                ivOffer.visibility = View.INVISIBLE
            }
        }

        private fun addHtml(text: String): String {
            // toString drops any styling spans, leaving only the plain text of the markup.
            return Html.fromHtml(text).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_grid, null)

        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val billing = billingList[position]
        holder.updateData(billing)

        // The listener is set again on every bind, replacing the one from the row's previous
        // position.
        holder.rl.setOnClickListener { it ->
            if (Slave.IS_PRO || Slave.IS_YEARLY || isPurchaseItems(billing.billing_type)) {
                Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT)
                    .show()
            } else {
                recyclerViewClickListener.onViewClicked(it, position)
                // These black colours last only until the rebind requested below, which sets
                // white_inapp on every row.
                setTextViewColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    ),
                    ContextCompat.getColor(context, R.color.black),
                    holder
                )
                selectedBillingType = billing.billing_type
                notifyDataSetChanged()
            }
        }

        // For owned plans this overrides updateData by showing the button and hiding the offer
        // image.
        changeButtonSelection(position, holder)



        // Because this runs on every bind, the listener fires whenever the selected row is bound
        // or rebound, including after scrolling, and not only on taps. The selected card gets no
        // background here, while every other card gets the unselected drawable.
        if (selectedBillingType == billing.billing_type && !isPurchaseItems(billing.billing_type)) {
            recyclerViewClickListener.onViewClicked(holder.rl as View, position)
            setTextViewColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_inapp
                ),
                ContextCompat.getColor(context, R.color.white_inapp),
                holder
            )
        } else {
            holder.rl.setBackgroundResource(
                R.drawable.inapp_corner_color_unselect
            )
            setTextViewColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_inapp
                ),
                ContextCompat.getColor(context, R.color.white_inapp),
                holder
            )
        }

    }

    /**
     * Maps a billing_type to its ownership flag. "free" counts as owned once Slave.hasPurchased is
     * true, and any unknown type counts as not owned.
     */
    private fun isPurchaseItems(billingType: String): Boolean {
        when (billingType) {
            "monthly" -> {
                return Slave.IS_MONTHLY
            }

            "free" -> {
                return Slave.hasPurchased(context)
            }

            "quarterly" -> {
                return Slave.IS_QUARTERLY
            }

            "weekly" -> {
                return Slave.IS_WEEKLY
            }

            "yearly" -> {
                return Slave.IS_YEARLY
            }

            "halfYear" -> {
                return Slave.IS_HALFYEARLY
            }

            "pro" -> {
                return Slave.IS_PRO
            }
        }

        return false
    }

    private fun changeButtonSelection(
        position: Int,
        holder: CustomViewHolder
    ) {
        // Known types return right after their check, so only unknown types reach the else branch
        // that sets the unselected look. Button visibility changes only when the plan is owned, or
        // for free when nothing is purchased; otherwise it keeps its current value.
        when (billingList[position].billing_type) {
            "monthly" -> {
                if (Slave.IS_MONTHLY) {
                    holder.btn.visibility = View.VISIBLE
                    holder.ivOffer.visibility = View.INVISIBLE
                }
                return
            }

            "free" -> {
                // For the free plan the check is inverted: the button is hidden while nothing has
                // been purchased.
                if (!Slave.hasPurchased(context)) {
                    holder.btn.visibility = View.GONE
                }
                return
            }

            "quarterly" -> {
                if (Slave.IS_QUARTERLY) {
                    holder.btn.visibility = View.VISIBLE
                    holder.ivOffer.visibility = View.INVISIBLE
                }
                return
            }

            "weekly" -> {
                if (Slave.IS_WEEKLY) {
                    holder.btn.visibility = View.VISIBLE
                    holder.ivOffer.visibility = View.INVISIBLE
                }
                return
            }

            "yearly" -> {
                if (Slave.IS_YEARLY) {
                    holder.btn.visibility = View.VISIBLE
                    holder.ivOffer.visibility = View.INVISIBLE
                }
                return
            }

            "halfYear" -> {
                if (Slave.IS_HALFYEARLY) {
                    holder.btn.visibility = View.VISIBLE
                    holder.ivOffer.visibility = View.INVISIBLE
                }
                return
            }

            "pro" -> {
                if (Slave.IS_PRO) {
                    holder.btn.visibility = View.VISIBLE
                    holder.ivOffer.visibility = View.INVISIBLE
                }
                return
            }

            else -> {
                holder.rl.setBackgroundResource(
                    R.drawable.inapp_corner_color_unselect
                )
                setTextViewColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white_inapp
                    ), ContextCompat.getColor(context, R.color.white_inapp), holder
                )
            }
        }
    }


    /**
     * i colours the title, subtitle and description, while activeColor colours only the price.
     * Every caller here passes the same colour for both.
     */
    private fun setTextViewColor(
        i: Int,
        activeColor: Int,
        holder: CustomViewHolder
    ) {
        holder.title.setTextColor(i)
        holder.subTitle.setTextColor(i)
        holder.textViewDes.setTextColor(i)
        holder.price.setTextColor(activeColor)
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside billingList.
     */
    fun getItem(position: Int): Billing {
        return billingList[position]
    }
}
