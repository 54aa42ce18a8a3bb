/*
 * Draws whatever sits in an entity's head equipment slot over its model. Skull blocks go through
 * the skull renderer with a profile read from the stack's tag, and other items go through the item
 * renderer. Head armour and RSMC head equippables are not drawn by this layer. m_6494_ builds the
 * pose once, from the layer's scale factors, a child adjustment and the parent model's head pose,
 * and then shares it with renderSkullBlock or translateToHead.
 */
package com.teltavel.rsmc.client

import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.EquippableItem
import com.mojang.authlib.GameProfile
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Vector3f
import net.minecraft.client.Minecraft
import net.minecraft.client.model.EntityModel
import net.minecraft.client.model.HeadedModel
import net.minecraft.client.model.SkullModelBase
import net.minecraft.client.model.geom.EntityModelSet
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.block.model.ItemTransforms
import net.minecraft.client.renderer.blockentity.SkullBlockRenderer
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.entity.layers.RenderLayer
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.NbtUtils
import net.minecraft.nbt.Tag
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.monster.ZombieVillager
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.item.ArmorItem
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.AbstractSkullBlock
import net.minecraft.world.level.block.SkullBlock
import net.minecraft.world.level.block.entity.SkullBlockEntity
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import org.apache.commons.lang3.StringUtils

@OnlyIn(Dist.CLIENT)
class RSMCHeadLayer<T : LivingEntity, M>(
    parent: RenderLayerParent<T, M>,
    modelSet: EntityModelSet,
    private val scaleX: Float,
    private val scaleY: Float,
    private val scaleZ: Float,
) : RenderLayer<T, M>(parent) where M : EntityModel<T>, M : HeadedModel {
    private val skullModels: Map<SkullBlock.Type, SkullModelBase> = SkullBlockRenderer.m_173661_(modelSet)

    /**
     * This constructor uses unit scale on all three axes, so the layer adds no scaling of its own.
     */
    constructor(parent: RenderLayerParent<T, M>, modelSet: EntityModelSet) : this(parent, modelSet, 1f, 1f, 1f)

    override fun m_6494_(
        poses: PoseStack,
        source: MultiBufferSource,
        lightCoords: Int,
        entity: T,
        limbSwing: Float,
        limbSwingAmount: Float,
        partialTicks: Float,
        ageInTicks: Float,
        netHeadYaw: Float,
        headPitch: Float,
    ) {
        val stack: ItemStack = entity.m_6844_(EquipmentSlot.HEAD)
        // When m_41619_ is true, nothing is drawn and the pose is left untouched.
        if (stack.m_41619_()) return

        poses.m_85836_()
        poses.m_85841_(scaleX, scaleY, scaleZ)
        val villager = entity is Villager || entity is ZombieVillager
        // Zombie villagers count as villagers for the later offsets but still get this child
        // adjustment; only Villager itself is excluded. The adjustment moves up 0.03125, shrinks
        // to 0.7 and then moves 1 unit in the shrunk space.
        if (entity.m_6162_() && entity !is Villager) {
            poses.m_85837_(0.0, 0.03125, 0.0)
            poses.m_85841_(0.7f, 0.7f, 0.7f)
            poses.m_85837_(0.0, 1.0, 0.0)
        }

        m_117386_().m_5585_().m_104299_(poses)
        val item = stack.m_41720_()
        // Skulls are tried first. The item renderer is only considered when renderSkullBlock
        // returns false, and even then head armour and RSMC head equippables are skipped.
        if (!renderSkullBlock(poses, source, lightCoords, limbSwing, stack, item, villager)) {
            if (!isHeadgear(item)) {
                translateToHead(poses, villager)
                Minecraft.m_91087_().m_91292_().m_109322_(
                    entity,
                    stack,
                    ItemTransforms.TransformType.HEAD,
                    false,
                    poses,
                    source,
                    lightCoords
                )
            }
        }
        poses.m_85849_()
    }

    private fun renderSkullBlock(
        poses: PoseStack,
        source: MultiBufferSource,
        lightCoords: Int,
        limbSwing: Float,
        stack: ItemStack,
        item: Item,
        villager: Boolean,
    ): Boolean {
        val block = (item as? BlockItem)?.m_40614_()
        val skullBlock = block as? AbstractSkullBlock ?: return false
        // The negative y and z factors mirror those two axes, and the block is enlarged 1.1875
        // times.
        poses.m_85841_(1.1875f, -1.1875f, -1.1875f)
        if (villager) {
            poses.m_85837_(0.0, 0.0625, 0.0)
        }

        val gameProfile = getGameProfile(stack)
        // Shifting by -0.5 on x and z centres the one-unit block on the head's origin.
        poses.m_85837_(-0.5, 0.0, -0.5)
        val skullBlockType = skullBlock.m_48754_()
        // A skull type that has no model in skullModels returns false, which sends the stack on to
        // the item path.
        val skullModelBase = skullModels[skullBlockType] ?: return false
        val renderType = SkullBlockRenderer.m_112523_(skullBlockType, gameProfile)
        SkullBlockRenderer.m_173663_(null, 180.0f, limbSwing, poses, source, lightCoords, skullModelBase, renderType)
        return true
    }

    private fun isHeadgear(item: Item): Boolean {
        val armor = item as? ArmorItem
        if (armor != null && armor.m_40402_() == EquipmentSlot.HEAD) {
            return true
        }
        val equippable = item as? EquippableItem
        // For any item that is not an EquippableItem, the left side is null, which never equals
        // HEAD.
        if (equippable?.equipmentSlot == RSMCEquipmentSlot.HEAD) {
            return true
        }
        return false
    }

    private fun translateToHead(poses: PoseStack, villager: Boolean) {
        // Moves down 0.25, turns 180 degrees and scales to 0.625 with y and z negated. Villagers
        // get an extra 0.1875 on top of that.
        poses.m_85837_(0.0, -0.25, 0.0)
        poses.m_85845_(Vector3f.f_122225_.m_122240_(180.0f))
        poses.m_85841_(0.625f, -0.625f, -0.625f)
        if (villager) {
            poses.m_85837_(0.0, 0.1875, 0.0)
        }
    }

    /**
     * A non-blank name string is resolved asynchronously, and once it resolves the full profile is
     * written back into the stack's tag. The name-only profile is returned right away, so this frame
     * may render without a skin.
     */
    private fun getGameProfile(stack: ItemStack): GameProfile? {
        val tag = stack.m_41783_() ?: return null
        // An owner tag stored as a compound is read as a full profile and takes priority over the
        // string form.
        if (tag.m_128425_("SkullOwner", Tag.TAG_COMPOUND.toInt())) {
            return NbtUtils.m_129228_(tag.m_128469_("SkullOwner"))
        }

        if (tag.m_128425_("SkullOwner", Tag.TAG_STRING.toInt())) {
            val skullOwner = tag.m_128461_("SkullOwner")
            if (!StringUtils.isBlank(skullOwner)) {
                val profile = GameProfile(null, skullOwner)
                // The callback replaces the string with a compound, so later calls for this stack
                // take the compound branch above.
                SkullBlockEntity.m_155738_(profile) {
                    tag.m_128365_("SkullOwner", NbtUtils.m_129230_(CompoundTag(), it))
                }
                return profile
            }
        }

        // A missing tag, a blank name or an owner tag of any other type yields a null profile.
        return null
    }

}
