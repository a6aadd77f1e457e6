package app.ui

import app.data.Mood
import com.sellefen.deLate.app.R

/**
 * Shows one day of the profile's week strip: the mood saved for day [index] (0..6 from the first
 * day of the week) as its icon, or a question mark when none was saved (tapping it then says so).
 */
class MoodItemUpdater(
    private val fragment: ProfileFragment,
    private val index: Int,
    private val mood: Mood?
) : Runnable {
    override fun run() {
        val binding = fragment.binding
        // The slots run Saturday to Friday, so index 0 fills the Saturday image.
        val images = listOf(
            binding.saturdayImage, binding.sundayImage, binding.mondayImage, binding.tuesdayImage,
            binding.wednesdayImage, binding.thursdayImage, binding.fridayImage
        )
        val image = images[index]
        // A missing mood and a stored -1 are treated alike.
        val value = mood?.mood ?: -1
        if (value == -1) {
            image.setImageResource(R.drawable.ic_q)
            image.setOnClickListener(OptionClickListener(fragment, 15))
        } else {
            // Moods 0 to 11 map in order to these icons, so 8 shows mood_calm; any other value
            // except -1 throws IndexOutOfBoundsException.
            image.setImageResource(
                listOf(
                    R.drawable.mood_crying, R.drawable.mood_angry, R.drawable.mood_sick,
                    R.drawable.mood_anxious, R.drawable.mood_sleepy, R.drawable.mood_poker,
                    R.drawable.mood_worried, R.drawable.mood_confused, R.drawable.mood_calm,
                    R.drawable.mood_glad, R.drawable.mood_happy, R.drawable.mood_excited
                )[value]
            )
            // This clears the question-mark listener, since the same image can be updated again
            // with a mood.
            image.setOnClickListener(null)
        }
    }
}
