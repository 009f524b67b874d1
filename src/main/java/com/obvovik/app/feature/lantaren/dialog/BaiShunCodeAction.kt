/*
 * Callable with no arguments that, each time it is invoked, overwrites baiShun.code with
 * AppHelpers.md5Hex of uid concatenated with config.gameId.
 */
package com.obvovik.app.feature.lantaren.dialog

import app.util2.AppHelpers
import com.obvovik.app.feature.lantaren.entity.game.GameConfig
import com.obvovik.app.feature.web.entity.BaiShunGameConfig

class BaiShunCodeAction(
    private val baiShun: BaiShunGameConfig,
    private val uid: String,
    private val config: GameConfig
) : () -> Unit {

    override fun invoke() {
        baiShun.code = AppHelpers.md5Hex(uid + config.gameId)
    }

}
