package app.data

/** The sound mixes table (MixDataBase); implemented by [MixDao] built with kind 1. */
interface MixDaoBase {
    suspend fun insertScene(mix: SoundMix)

    suspend fun update(mix: SoundMix)

    suspend fun delete(mix: SoundMix)

    /**
     * getAll and clear are not suspend; they run on the calling thread.
     */
    fun getAll(): List<SoundMix>

    fun clear()
}
