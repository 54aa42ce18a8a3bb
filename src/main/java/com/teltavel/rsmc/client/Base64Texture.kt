/*
 * Turns a Base64-encoded image string into a client texture registered under an rsmc resource
 * location. loadTexture hashes the string with SHA-1, or the built-in fallback string when none is
 * given, so equal images share one location. If the texture manager already returns a texture for
 * that location, it returns the location at once; otherwise it registers a new Base64Texture
 * there. The overridden m_6704_ later decodes the stored string and passes the image to
 * TextureUtil and then to the image itself.
 */
package com.teltavel.rsmc.client

import com.google.common.hash.Hashing
import com.mojang.blaze3d.platform.NativeImage
import com.mojang.blaze3d.platform.TextureUtil

import java.io.ByteArrayInputStream
import java.util.Base64

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.texture.SimpleTexture
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class Base64Texture(private val imageString:String, textureResourceLocation: ResourceLocation
) : SimpleTexture(textureResourceLocation) {
    companion object {
        /**
         * Fallback image string used whenever loadTexture receives a null iconString.
         */
        private const val defIcon = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAAadEVYdFNvZnR3YXJlAFBhaW50Lk5FVCB2My41LjEwMPRyoQAAAF5JREFUOE+lzlsKwCAMRFH3v+k0UxiY6lgf+TiBXo20RUSJjSdsBJwoPVM+5nT0Do0hZ7/gGn0+3pDTXpz1PsyUHuDy1QN/yzAEtVoGG2m1DDaesJHKf1B+YIeN+6I9KHbYRAPfHxYAAAAASUVORK5CYII="
        fun loadTexture(iconString: String?, path: String): ResourceLocation {
            val minecraft = Minecraft.m_91087_()
            val textureManager = minecraft.f_90987_
            val base64Image = iconString ?: defIcon
            // The same string always gives the same 40-character hex hash, so a second call with
            // it takes the early return below rather than creating a second texture.
            val hash = Hashing.sha1().hashUnencodedChars(base64Image).toString()
            val resourceLocation = ResourceLocation("rsmc", "${path}/${hash}")
            val texture = textureManager.m_174786_(resourceLocation, null)
            if(texture != null) {
                return resourceLocation
            }
            textureManager.m_118495_(resourceLocation, Base64Texture(base64Image, resourceLocation))
            return resourceLocation
        }
    }

    override fun m_6704_(manager: ResourceManager) {
        // The decoder throws IllegalArgumentException on malformed Base64, and the nested use
        // blocks close both the stream and the NativeImage even if a later call throws.
        ByteArrayInputStream(Base64.getDecoder().decode(imageString)).use { inputStream ->
            NativeImage.m_85058_(inputStream).use { nativeImage ->
                TextureUtil.m_85283_(
                    this.m_117963_(),
                    nativeImage.m_84982_(),
                    nativeImage.m_85084_()
                )
                nativeImage.m_85040_(0, 0, 0, false)
            }
        }
    }
}
