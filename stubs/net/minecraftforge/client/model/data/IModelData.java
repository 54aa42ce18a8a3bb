// Stand-in for Forge's IModelData: extra per-block data handed to a model.
package net.minecraftforge.client.model.data;

public interface IModelData {}
