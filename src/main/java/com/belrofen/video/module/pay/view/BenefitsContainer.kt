package com.belrofen.video.module.pay.view

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.module.common.account.Benefit
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.pay.databinding.ItemBenefitBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The benefits of the offered SKU in [recyclerView]: the SKU config's benefit list (MMKVManager
 * skuBenefit, a JSON object of SKU id to its benefits), one row each ([type] 0: the list form).
 */
class BenefitsContainer(private val activity: Activity, private val recyclerView: RecyclerView, private val type: Int) {
    private val items = mutableListOf<Benefit>()

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ItemBenefitBinding.inflate(activity.layoutInflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ItemBenefitBinding.bind(holder.itemView).tvText.text = items[position].name
            }

            override fun getItemCount() = items.size
        }
    }

    /** Shows the benefits of [skuId] in the config [configKey] ([isoCode]: the user's country). */
    fun load(skuId: Long, isoCode: String, configKey: String?) {
        val json = MMKVManager.getSkuBenefit(configKey) ?: MMKVManager.getSkuBenefit()
        val all: Map<String, List<Benefit>>? = try {
            Gson().fromJson(json, object : TypeToken<Map<String, List<Benefit>>>() {}.type)
        } catch (e: Exception) {
            null
        }
        items.clear()
        items.addAll(all?.get(skuId.toString()).orEmpty())
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
