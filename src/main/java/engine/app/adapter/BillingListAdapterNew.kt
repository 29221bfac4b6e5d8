/*
 * Shows billing plans as RecyclerView rows, each filled from a Billing object and styled by the
 * subscription flags in Slave. onBindViewHolder fills the row through CustomViewHolder.updateData.
 * It highlights the row at selectedPos unless that plan is already owned, then attaches a click
 * handler that either shows a toast or moves the selection. isPurchaseItems maps a billing_type
 * string to its owned flag. selectedPos is shared between binding and clicks: a click sets it,
 * then notifyDataSetChanged rebinds every row against the new value.
 */
package engine.app.adapter

import android.content.Context
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.squareup.picasso.Picasso

import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

import java.util.ArrayList

class BillingListAdapterNew(private var context: Context,
                            private var billingList: ArrayList<Billing>,
                            private var recyclerViewClickListener: RecyclerViewClickListener) : RecyclerView.Adapter<BillingListAdapterNew.CustomViewHolder>() {
    /**
     * Index of the highlighted row. It starts at 0, so the first plan is preselected on first
     * bind, and only a row click changes it.
     */
    var selectedPos = 0
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_new, null)
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: CustomViewHolder, position: Int) {
        val billing: Billing = billingList.get(position)
        holder.updateData(billing)
        // Holders are recycled, so the checkbox is cleared first; otherwise a row could keep the
        // checked state of the row that used the holder before.
        holder.checkBox.isChecked = false
        if (position == selectedPos) {
            // The selected row is highlighted only when its plan is not owned. The listener is
            // then told about it after 100 ms through a Handler on the binding thread's looper.
            // This repeats on every rebind of that row, for example after each
            // notifyDataSetChanged.
            if (!isPurchaseItems(billing.billing_type)) {
                holder.checkBox.isChecked = true
                holder.rl.setBackgroundResource(R.drawable.inapp_corner_color)
                val blan: BillingListAdapterNew = this
                Handler().postDelayed({ blan.recyclerViewClickListener.onViewClicked(position) }, 100)
            } else {
                holder.checkBox.isChecked = false
                holder.rl.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
            }
        } else {
            holder.checkBox.isChecked = false
            holder.rl.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
        }
        val blan: BillingListAdapterNew = this
        // The position used here is the one captured at bind time. A click shows the toast if
        // IS_PRO or IS_YEARLY is set, or if this row's own plan is owned. Otherwise it stores the
        // new selection, notifies the listener with the view, and rebinds all rows.
        holder.rl.setOnClickListener(View.OnClickListener { view ->
            if (Slave.IS_PRO || Slave.IS_YEARLY || isPurchaseItems(billing.billing_type)) {
                Toast.makeText(context, context.getResources().getString(R.string.already_premium_toast), Toast.LENGTH_SHORT).show()
            } else {
                selectedPos = position
                recyclerViewClickListener!!.onViewClicked(view, position)
                blan.notifyDataSetChanged()
            }
        })
        // This second pass can override the checkbox set above. The row of an owned plan is
        // checked, shows btnPro and notifies the listener at once. A row for a shorter plan than
        // an owned one is dimmed to half alpha. Example: with IS_QUARTERLY set, the weekly and
        // monthly rows are dimmed and the quarterly row is checked. Unlisted types are always
        // checked.
        when (billing.billing_type) {
            "weekly" -> if (Slave.IS_WEEKLY) {
                holder.checkBox.isChecked = true
                holder.btnPro.visibility = View.VISIBLE
                recyclerViewClickListener!!.onViewClicked(position)
            } else if (Slave.IS_PRO || Slave.IS_MONTHLY || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                holder.rl.setAlpha(0.5f)
            }
            "monthly" -> if (Slave.IS_MONTHLY) {
                holder.checkBox.isChecked = true
                holder.btnPro.visibility = View.VISIBLE
                recyclerViewClickListener!!.onViewClicked(position)
            } else if (Slave.IS_PRO || Slave.IS_QUARTERLY || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                holder.rl.setAlpha(0.5f)
            }
            "quarterly" -> if (Slave.IS_QUARTERLY) {
                holder.checkBox.isChecked = true
                holder.btnPro.visibility = View.VISIBLE
                recyclerViewClickListener!!.onViewClicked(position)
            } else if (Slave.IS_PRO || Slave.IS_HALFYEARLY || Slave.IS_YEARLY) {
                holder.rl.setAlpha(0.5f)
            }
            "halfYear" -> if (Slave.IS_HALFYEARLY) {
                holder.checkBox.isChecked = true
                holder.btnPro.visibility = View.VISIBLE
                recyclerViewClickListener!!.onViewClicked(position)
            } else if (Slave.IS_PRO || Slave.IS_YEARLY) {
                holder.rl.setAlpha(0.5f)
            }
            "yearly" -> if (Slave.IS_YEARLY) {
                holder.checkBox.isChecked = true
                holder.btnPro.visibility = View.VISIBLE
                recyclerViewClickListener!!.onViewClicked(position)
            } else if (Slave.IS_PRO) {
                holder.rl.setAlpha(0.5f)
            }
            "pro" -> if (Slave.IS_PRO) {
                // A pro row also hides its checkbox entirely, rather than only leaving it checked.
                holder.checkBox.isChecked = true
                holder.btnPro.visibility = View.VISIBLE
                holder.checkBox.visibility = View.GONE
                recyclerViewClickListener!!.onViewClicked(position)
            }
            "free" -> if (!Slave.hasPurchased(context)) {
                holder.checkBox.isChecked = true
            }
            else -> holder.checkBox.isChecked = true
        }
    }

    /**
     * Returns true only when billingType names a plan whose Slave flag is set. "free" counts as
     * owned once hasPurchased returns true. Unknown types give false.
     */
    private fun isPurchaseItems(billingType: String): Boolean {
        var result = false
        when (billingType) {
            "weekly" -> if (Slave.IS_WEEKLY) {
                result = true
            }
            "monthly" -> if (Slave.IS_MONTHLY) {
                result = true
            }
            "quarterly" -> if (Slave.IS_QUARTERLY) {
                result = true
            }
            "halfYear" -> if (Slave.IS_HALFYEARLY) {
                result = true
            }
            "yearly" -> if (Slave.IS_YEARLY) {
                result = true
            }
            "pro" -> if (Slave.IS_PRO) {
                result = true
            }
            "free" -> if (Slave.hasPurchased(context)) {
                result = true
            }
            else -> result
        }
        return result
    }

    override fun getItemCount(): Int {
        return billingList!!.size
    }

    fun getItem(position: Int): Billing {
        return billingList.get(position)
    }

    /**
     * Looks up every child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    class CustomViewHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {
        var price: TextView
        var title: TextView
        var subTitle: TextView
        var textViewDes: TextView
        var puchasedIcon: ImageView
        var checkBox: CheckBox
        var rl: RelativeLayout
        var ivOffer: AppCompatImageView
        var btnPro: AppCompatTextView

        init {
            price = itemView.findViewById(R.id.tv_price_pro)
            title = itemView.findViewById(R.id.tv_pro_title)
            subTitle = itemView.findViewById(R.id.tv_pro_subtitle)
            textViewDes = itemView.findViewById(R.id.tv_price_subs)
            puchasedIcon = itemView.findViewById(R.id.iv_purchased_icon)
            checkBox = itemView.findViewById(R.id.cb)
            rl = itemView.findViewById(R.id.rl_parentPro)
            ivOffer = itemView.findViewById(R.id.iv_offer_pro)
            btnPro = itemView.findViewById(R.id.btn_pro)
        }

        /**
         * The same product_offer_src URL is loaded into puchasedIcon here and into ivOffer in
         * addOfferStatus. Each of the three text views is hidden with GONE when its string has
         * length 0, so the row shrinks around the missing text.
         */
        fun updateData(billing: Billing) {
            Picasso.get().load(billing.product_offer_src).into(puchasedIcon)
            // product_price may contain HTML markup. Html.fromHtml parses it and toString keeps
            // only the plain text, so any styling is dropped.
            price.setText(addHtml(billing.product_price))
            if (billing.iap_product_trial_des.length == 0 || billing.iap_product_trial_des === "") {
                textViewDes.setVisibility(View.GONE)
            } else {
                textViewDes.setVisibility(View.VISIBLE)
                textViewDes.setText(billing.iap_product_trial_des)
            }
            if (billing.product_offer_sub_text.length == 0 || billing.product_offer_sub_text === "") {
                subTitle.setVisibility(View.GONE)
            } else {
                subTitle.setVisibility(View.VISIBLE)
                subTitle.setText(billing.product_offer_sub_text)
            }
            if (billing.product_offer_text.length == 0 || billing.product_offer_text === "") {
                title.setVisibility(View.GONE)
            } else {
                title.setVisibility(View.VISIBLE)
                title.setText(billing.product_offer_text)
            }
            addOfferStatus(billing)
        }

        private fun addHtml(text: String): String {
            return Html.fromHtml(text).toString()
        }

        /**
         * The offer badge is shown when product_offer_status is true. Its image is loaded only for
         * a non-null, non-empty source. Otherwise the badge is INVISIBLE, which keeps its layout
         * space, unlike the GONE used for the text fields.
         */
        private fun addOfferStatus(billing: Billing) {
            if (billing.product_offer_status) {
                ivOffer.setVisibility(View.VISIBLE)
                if (billing.product_offer_src != null && !billing.product_offer_src.equals("")) {
                    Picasso.get().load(billing.product_offer_src).into(ivOffer)
                }
            } else {
                ivOffer.visibility = View.INVISIBLE
            }
        }
    }
}
