/*
 * Builds the live chat screen in Compose. LiveChatScreen collects two flows from the view model:
 * an availability event flow and a state flow that holds the chat lists. It turns them into
 * loading flags and list state, then hands plain values and callbacks to ChatContent. Tapping
 * start asks the view model to check availability, and the result comes back through the event
 * flow and is reported through onStartChat. ChatActionButton wraps ChatItemContent in a clickable
 * surface, and EmptyChatState draws an icon, a title and a markdown subtitle.
 */
package app.chat3

import android.view.Gravity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.help.livechat.MessageCentreViewModel
import app.help.livechat.onResumeCoroutine
import app.help.livechat.checkLiveChatAvailability
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors
import app.theme.LocalExtendedTypography
import app.theme.titleMedium
import app.compose.widgets.renderMarkdown
import jaja.asda.co.uk.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import result.Result as Resource
import chatstate.ChatAvailabilityState as ChatViewState
import app.help.model.ChatItem
import chatstate.UnavailableReason

@Composable
fun LiveChatScreen(
    onStartChat: (ChatViewState) -> Unit,
    viewModel: MessageCentreViewModel = koinViewModel(),
) {
    // Starts as true, so chat counts as available until an availability result says otherwise;
    // only the effect below changes it.
    val isChatAvailable = remember {
        mutableStateOf(true)
    }
    // The initial value of null means no availability result has arrived yet; the effect below
    // treats null the same as Loading and does nothing.
    val availabilityState by viewModel.eventFlow.collectAsStateWithLifecycle(null)
    val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Both lists are held in remembered state, so the last successful lists stay on screen while a
    // later load or error is in progress. The Loading and Error branches further down leave them
    // unchanged.
    val ongoingChatListState = remember {
        mutableStateOf(emptyList<ChatItem>())
    }
    val chatHistoryListState = remember {
        mutableStateOf(emptyList<ChatItem>())
    }
    // derivedStateOf recomputes only when either collected value changes; for example,
    // availability Loading with the view state at Success still gives true.
    val isLoading by remember {
        derivedStateOf {
            availabilityState is Resource.Loading || viewState is Resource.Loading
        }
    }
    // Looks only at the chat-list state, so an availability check on its own never sets this flag.
    val isHistoryLoading by remember {
        derivedStateOf {
            (viewState is Resource.Loading)

        }
    }

    // On every resume, onResumeCoroutine is launched in the view model's scope, so that work
    // belongs to the view model rather than to this composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.viewModelScope.launch {
            onResumeCoroutine(viewModel)
        }
    }

    // This branch runs in an effect keyed on the availability state, so onStartChat is called once
    // for each new state rather than on every recomposition.
    LaunchedEffect(availabilityState) {
    when (availabilityState) {
        // A failed availability check is reported as chat being unavailable
        is Resource.Error -> {
            isChatAvailable.value = false
            onStartChat(ChatViewState.Unavailable(UnavailableReason.UNAVAILABLE))
        }

        // Nothing is reported while loading or before the first result, so isChatAvailable keeps
        // its previous value.
        Resource.Loading, null -> Unit

        is Resource.Success -> {
            // Smart casts do not apply to a delegated property, so the cast to Success has to be
            // written out.
            val availability = (availabilityState as Resource.Success).data
            // Any availability other than Unavailable counts as available, and the full state is
            // still passed to the caller either way.
            isChatAvailable.value = availability !is ChatViewState.Unavailable
            onStartChat(availability)
        }
    }
    }

    // Runs on every recomposition and copies the latest successful lists into the remembered
    // state; Loading and Error leave the earlier lists in place.
    when (viewState) {
        is Resource.Error -> Unit
        Resource.Loading -> Unit
        is Resource.Success -> {
            val data = (viewState as Resource.Success).data
            chatHistoryListState.value = data.chatHistory
            ongoingChatListState.value = data.ongoingChatList
        }
    }

    // Both callbacks go to the view model. Starting a chat only triggers an availability check,
    // and its outcome returns through the effect above rather than here.
    ChatContent(
        isLoading = isLoading,
        ongoingChatList = ongoingChatListState.value,
        isChatAvailable = isChatAvailable.value,
        isHistoryLoading = isHistoryLoading,
        chatHistoryList = chatHistoryListState.value,
        onResumeChatClicked = {
            viewModel.onResumeChat()
        },
        onStartChatClicked = {
            viewModel.checkLiveChatAvailability()
        }
    )
}

@Composable
fun ChatContent(
    onStartChatClicked: () -> Unit,
    onResumeChatClicked: () -> Unit,
    isLoading : Boolean,
    ongoingChatList: List<ChatItem>,
    isChatAvailable: Boolean,
    isHistoryLoading: Boolean,
    chatHistoryList: List<ChatItem>,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The spinner shows while either flow is loading, and it sits above the list rather
            // than replacing it.
            if (isLoading || isHistoryLoading) {
                CircularProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            // ChatListContent receives every list, flag and callback, and its result is used as
            // the content block of the lazy list.
            LazyColumn(
                state = rememberLazyListState(),
                content = ChatListContent(
                    ongoingChatList = ongoingChatList,
                    chatHistoryList = chatHistoryList,
                    onResumeChatClicked = onResumeChatClicked,
                    onStartChatClicked = onStartChatClicked,
                    isHistoryLoading = isHistoryLoading,
                    isChatAvailable = isChatAvailable,
                    isLoading = isLoading

                )
            )
        }
    }

}

@Composable
fun ChatActionButton(
    label: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    showAvatar: Boolean = false,
    showDivider: Boolean = false,
    painter: Painter,
    tintColor: Color = LocalExtendedColors.current.primaryText,
    iconSpacing: Dp = 0.dp,
    titleColor: Color = LocalExtendedColors.current.primaryText,
    subtitleColor: Color = LocalExtendedColors.current.secondaryText,
    elevation: Dp = LocalDimensions.current.size4,
    labelMaxLines: Int = 1,
    maxLines: Int = 1
) {
    // The click handler is on the surface itself, so the whole card is the tap target; the surface
    // colours come from the Material theme, while the text colours are passed on separately.
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.surface,
        contentColor = contentColorFor(MaterialTheme.colors.surface),
        elevation = elevation
    ) {
        // Every display option is passed through unchanged. The caller's modifier is applied to
        // the Surface, and the inner content gets a fresh Modifier.
        ChatItemContent(
            label = label,
            title = title,
            subtitle = subtitle,
            painter = painter,
            modifier = Modifier,
            showDivider = showDivider,
            subtitleColor = subtitleColor,
            labelMaxLines = labelMaxLines,
            maxLines = maxLines,
            showAvatar = showAvatar,
            iconSpacing = iconSpacing,
            tintColor = tintColor,
            titleColor = titleColor,
            highlighted = highlighted,
        )
    }
}

@Composable
fun EmptyChatState(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.size48),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the title text
        // below carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_outlined_chat_icon),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            tint = LocalExtendedColors.current.emptyChatIcon
        )
        Text(
            text = stringResource(id = R.string.empty_messages_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalDimensions.current.size24),
            color = LocalExtendedColors.current.emptyChatTitle,
            textAlign = TextAlign.Center,
            style = LocalExtendedTypography.current.titleMedium,
        )
        // The subtitle string resource is rendered as markdown and centred with the Android view
        // Gravity constant, matching the centred title above it.
        renderMarkdown(
            text = stringResource(id = R.string.empty_messages_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalDimensions.current.size16),
            fontRes = R.font.body_02,
            color = LocalExtendedColors.current.emptyChatSubtitle,
            maxLines = -1,
            gravity = Gravity.CENTER
        )
    }
}
