/*
 * Persists NIA key strings, the registration result, an access token and a JWT token response in
 * one SharedPreferences instance, which is created lazily on first access. Object values pass
 * through TypeConvertors as JSON strings on write and are parsed back on read. Each setter uses
 * the KTX edit block, which applies changes asynchronously by default.
 */
package cz.jalmevel.cityguide.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import cz.jalmevel.cityguide.TypeConvertors
import cz.jalmevel.cityguide.model.EshopTokenRes
import cz.jalmevel.cityguide.model.NiaRegisterRes

class NiaPrefs {
    companion object {
        private const val NIA_PUBLIC_KEY = "NIA_PUBLIC_KEY"
        private const val NIA_PRIVATE_KEY = "NIA_PRIVATE_KEY"
        private const val NIA_REG_RES = "NIA_REG_RES"
        private const val NIA_AC_TOKEN = "NIA_AC_TOKEN"
        private const val NIA_JWT_TOKEN = "NIA_JWT_TOKEN"

        /**
         * Clears every key in this preferences file, including any keys that this class does not
         * write.
         */
        fun deleteAll() {
            prefs.edit {
                clear()
            }
        }

        /**
         * createPrefs runs once, on first use; every later access reuses the same instance.
         */
        val prefs: SharedPreferences by lazy { createPrefs() }

        /**
         * Reads null when the key was never set. Assigning null removes the entry, because
         * putString with null acts as a remove.
         */
        var privateKey: String?
            get() = prefs.getString(NIA_PRIVATE_KEY, null)
            set(key) = prefs.edit {
                putString(NIA_PRIVATE_KEY, key)
            }

        var publicKey: String?
            get() = prefs.getString(NIA_PUBLIC_KEY, null)
            set(key) = prefs.edit {
                putString(NIA_PUBLIC_KEY, key)
            }

        fun setNiaRegRes(niaRegRes: NiaRegisterRes) {
            val itemStr = TypeConvertors().niaRegisterResToJson(niaRegRes)
            prefs.edit {
                putString(NIA_REG_RES, itemStr)
            }
        }

        /**
         * When nothing is stored, the null string is handed to the converter unchanged.
         */
        fun getNiaRegRes(): NiaRegisterRes? {
            val itemStr = prefs.getString(NIA_REG_RES, null)
            return TypeConvertors().niaRegisterResFromJson(itemStr)
        }

        /**
         * Never returns null: a missing entry reads as an empty string.
         */
        var niaACToken: String
            get() = prefs.getString(NIA_AC_TOKEN, "") ?: ""
            set(token) = prefs.edit {
                putString(NIA_AC_TOKEN, token)
            }

        /**
         * Like getNiaRegRes, a missing entry passes null on to the converter.
         */
        fun getNiaJWTTokenRes(): EshopTokenRes? {
            val itemStr = prefs.getString(NIA_JWT_TOKEN, null)
            return TypeConvertors().niaTokenResFromJson(itemStr)
        }

        fun setNiaJWTTokenRes(tokenRes: EshopTokenRes) {
            val itemStr = TypeConvertors().niaTokenResToJson(tokenRes)
            prefs.edit {
                putString(NIA_JWT_TOKEN, itemStr)
            }
        }
    }
}
