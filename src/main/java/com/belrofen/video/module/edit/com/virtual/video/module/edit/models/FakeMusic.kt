/*
 * Each read of musicList builds a new list of ten placeholder Music entries; entry 3 gets (3,
 * "music_3", "singer_3", 33).
 */
package com.belrofen.video.module.edit.com.virtual.video.module.edit.models

class FakeMusic {

    companion object {

        val musicList: ArrayList<Music>
            get() {
                val list = ArrayList<Music>()
                for (i in 0 until 10) {
                    list.add(Music(i, "music_$i", "singer_$i", 30 + i))
                }
                return list
            }
    }
}
