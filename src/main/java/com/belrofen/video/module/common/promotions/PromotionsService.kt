package com.belrofen.video.module.common.promotions

import com.alibaba.android.arouter.facade.template.IProvider
import com.belrofen.video.module.common.account.ActivityConfig

/** The promotions module ("/module_promotions/promotions_model"). */
interface PromotionsService : IProvider {
    /** The promotions the config server lists; null when it lists none. */
    suspend fun getActivityConfig(): List<ActivityConfig>?
}
