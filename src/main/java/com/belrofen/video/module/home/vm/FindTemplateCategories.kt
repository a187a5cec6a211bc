/*
 * Walks a two-level category tree, fetching one page per sub-category from homeApi, parsing each
 * listed project and scanning the layers of its common scenes for one fixed resource id. Every
 * call runs in sequence inside this one suspend call, and a missing list, id, parsed project or
 * scene set skips only that entry.
 */
package com.belrofen.video.module.home.vm

import com.google.gson.Gson
import com.belrofen.video.module.common.helper.OmpResourceParser
import com.belrofen.video.module.common.omp.CategoryNode
import com.belrofen.video.module.common.omp.ResourcePageBody
import com.belrofen.video.module.common.project.commonScenes

// Loads every template of every sub-category and looks for layers that use resource 8737408.
suspend fun TemplateFinder.findTemplateCategories(category: List<CategoryNode>) {
    category.forEach { first ->
        first.slug
        first.children?.forEach { second ->
            second.slug
            // Page 1 sized by total asks for the whole sub-category at once, and a null total
            // gives a size of 0.
            val body = ResourcePageBody(second.id.toString(), 1, second.total ?: 0)
            val page = homeApi.getHomeList(body)
            val items = page.list ?: return@forEach
            items.size
            items?.forEach { item ->
                val projectId = item.id ?: return@forEach
                val resource = OmpResourceParser().parseProject(projectId.toLong()) ?: return@forEach
                val commonScenes = resource.commonScenes ?: return@forEach
                commonScenes.forEach { scene ->
                    item.id
                    scene.layers.forEach { layer ->
                        if (layer.resource?.resourceId == "8737408") {
                            item.id
                            Gson().toJson(layer.resource)
                        }
                    }
                }
            }
        }
    }
}
