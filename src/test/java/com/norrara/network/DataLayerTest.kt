/*
 * Drives the data layer's interactors end to end against a StandInServer started on port 0,
 * checking both what each interactor returns and what DataGraph's stored user, token and
 * preferences hold afterwards. setUp starts the server and points the "norrara.server" system
 * property at it, then builds a fresh DataGraph, so the property must be set before the graph is
 * built. The helpers register users through RegisterUserInteractor and unwrap a Success with
 * data(). One test swaps in a MockWebServer for replies with no body. The last test drives the
 * chat socket through its RxJava message stream.
 */
package com.norrara.network

import com.norrara.DataGraph
import com.norrara.api.ApiException
import com.norrara.interactors.BlockUserInteractor
import com.norrara.interactors.GetRankingInteractor
import com.norrara.interactors.GetUserProfileInteractor
import com.norrara.interactors.LoginInteractor
import com.norrara.interactors.LogoutInteractor
import com.norrara.interactors.RegisterUserInteractor
import com.norrara.interactors.ReportUserProfileInteractor
import com.norrara.interactors.UpdateProfileInteractor
import com.norrara.interactors.result.InteractorResult
import com.norrara.models.ClientMessage
import com.norrara.models.GameStateEnum
import com.norrara.models.Role
import com.norrara.models.ServerMessage
import com.norrara.models.User
import com.norrara.network.requestModels.UserRequestsResponseError
import com.norrara.stub.StandInServer
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {
    /**
     * A new server for each test, since JUnit 4 creates a new instance per test method; setUp
     * starts it and tearDown shuts it down.
     */
    private val server = StandInServer()
    private lateinit var graph: DataGraph

    @Before
    fun setUp() {
        server.start(0)
        // Set before the DataGraph below is built, as aSuccessWithNoBody does with its own server,
        // so the graph's services reach this server.
        System.setProperty("norrara.server", server.url())
        graph = DataGraph(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Casts to Success, so an Error result fails the calling test with a ClassCastException
     * instead of returning data.
     */
    private fun <T> InteractorResult<T>.data() = (this as InteractorResult.Success<T>).data

    private fun register(name: String): User = runBlocking {
        RegisterUserInteractor(graph.userService).apply {
            input = RegisterUserInteractor.Input(name, "$name@example.com", "secret")
        }().data()
    }

    @Test
    fun registerStoresTheUserWithItsTokenAndReportsATakenEmail() = runBlocking {
        val user = register("ann")
        assertEquals(user, graph.userManager.get().user)
        assertTrue(graph.userManager.get().isLoggedIn)
        assertTrue(!user.accessToken.isNullOrEmpty())

        // Reuses ann's email under a new name. The Error's message carries the server's JSON error
        // body, which the graph's Gson parses into UserRequestsResponseError to read the per-field
        // validation errors.
        val taken = RegisterUserInteractor(graph.userService).apply {
            input = RegisterUserInteractor.Input("ann2", "ann@example.com", "secret")
        }() as InteractorResult.Error
        val body = graph.gson.get().fromJson(taken.exception.message, UserRequestsResponseError::class.java)
        assertEquals(listOf("Email already taken"), body.validationErrors?.email)
    }

    @Test
    fun loginTakesTheRightPasswordAndReportsTheServersReasonForAWrongOne() = runBlocking {
        register("bob")
        // Clears the stored user, so the assertions below show that only a successful login stores
        // one again.
        graph.userManager.get().clear()
        val login = LoginInteractor(graph.userService)

        login.input = LoginInteractor.Input("bob@example.com", "wrong")
        // A wrong password gives an Error whose message is the server's own text, and nothing is
        // stored.
        assertEquals("Wrong email or password", (login() as InteractorResult.Error).exception.message)
        assertNull(graph.userManager.get().user)

        login.input = LoginInteractor.Input("bob@example.com", "secret")
        assertEquals("bob", login().data().username)
        assertEquals("bob", graph.userManager.get().user?.username)
    }

    @Test
    fun profilesOfOthersAndOneselfAndAnUpdate() = runBlocking {
        val other = register("cat")
        val me = register("dan")
        val profile = GetUserProfileInteractor(graph.userService)
        profile.input = GetUserProfileInteractor.Input(other.id!!)
        assertEquals("cat", profile().data().username)
        profile.input = GetUserProfileInteractor.Input(me.id!!)
        assertEquals("dan", profile().data().username)

        val update = UpdateProfileInteractor(graph.userService)
        // The copy keeps me's id and access token, so the update goes out as dan. The profile read
        // afterwards must show the new bio, and the stored token must not change.
        update.input = UpdateProfileInteractor.Input(me.copy(username = "danny", bio = "hi"))
        assertEquals("danny", update().data().username)
        assertEquals("hi", profile().data().bio)
        assertEquals("danny", graph.userManager.get().user?.username)
        assertEquals(me.accessToken, graph.userManager.get().token)
    }

    @Test
    fun leaderboardPagesEndWithAnEmptyPage() = runBlocking {
        (1..12).forEach { register("player$it") }
        val ranking = GetRankingInteractor(graph.userService)
        val sizes = (1..3).map { page ->
            ranking.input = GetRankingInteractor.Input(page)
            ranking().data().size
        }
        // Twelve users at ten a page give 10 on page 1, the remaining 2 on page 2, and an empty
        // page 3 that marks the end.
        assertEquals(listOf(10, 2, 0), sizes)
    }

    @Test
    fun aSuccessWithNoBodyIsAnApiException() = runBlocking {
        val empty = MockWebServer()
        // One 204 reply for each of the four calls below.
        repeat(4) { empty.enqueue(MockResponse().setResponseCode(204)) }
        empty.start()
        System.setProperty("norrara.server", empty.url("/").toString())
        // This local graph shadows the field, so every call in this test goes to the
        // MockWebServer.
        val graph = DataGraph(RuntimeEnvironment.getApplication())
        // Stores a user with a token, so the profile calls have a logged-in user. Ids 1 and 2
        // cover both the stored user's own id and another id.
        graph.userManager.get().saveUser(User(id = 1, accessToken = "token"))
        val results = listOf(
            LoginInteractor(graph.userService).apply { input = LoginInteractor.Input("a@example.com", "secret") }(),
            GetRankingInteractor(graph.userService).apply { input = GetRankingInteractor.Input(1) }(),
            GetUserProfileInteractor(graph.userService).apply { input = GetUserProfileInteractor.Input(1) }(),
            GetUserProfileInteractor(graph.userService).apply { input = GetUserProfileInteractor.Input(2) }()
        )
        // Shut down before the assertions, so a failing assertion leaves no server running.
        empty.shutdown()
        // Each result's toString becomes the failure message, showing what came back instead of an
        // ApiException.
        results.forEach { assertTrue(it.toString(), (it as InteractorResult.Error).exception is ApiException) }
    }

    @Test
    fun blockAndReportReachTheServer() = runBlocking {
        val other = register("eve")
        val me = register("fay")
        // fay registered last, so the block is made as fay. The server's blocks map is keyed by
        // the blocking user's id.
        BlockUserInteractor(graph.userService).apply { input = BlockUserInteractor.Input(other.id!!) }().data()
        assertEquals(listOf(other.id), server.blocks()[me.id])

        ReportUserProfileInteractor(graph.userService).apply {
            input = ReportUserProfileInteractor.Input(other.id!!, "Spam", "too loud")
        }().data()
        // single() fails unless exactly one report arrived.
        val report = server.reports().single()
        assertEquals(listOf(me.id, other.id, "Spam", "too loud"), listOf(report.reporterId, report.userId, report.reason, report.comment))
    }

    @Test
    fun logoutClearsTheStoredUserAndTheWarnings() = runBlocking {
        register("gus")
        graph.preferences.get().setBoolean("PREF_WARNING_ROASTER", true)
        // Logout must reset the warning flag as well as the user. The default of false passed
        // below also covers a flag that was removed.
        LogoutInteractor(graph.userService, graph.preferences.get())().data()
        assertNull(graph.userManager.get().user)
        assertTrue(!graph.preferences.get().getBoolean("PREF_WARNING_ROASTER", false))
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetried() = runBlocking {
        val me = register("hal")
        // The profile call must still succeed, and the stored token must differ from the one given
        // at registration: the graph is expected to obtain a new token and repeat the request.
        server.expireTokens()
        val profile = GetUserProfileInteractor(graph.userService)
        profile.input = GetUserProfileInteractor.Input(me.id!!)
        assertEquals("hal", profile().data().username)
        assertNotEquals(me.accessToken, graph.userManager.get().token)
    }

    @Test
    fun theSocketConnectsWithRoleAndTokenAndCarriesMessagesBothWays() {
        val me = register("ida")
        server.setGameTimings(0, 10, 2, 0, 1)
        val socket = graph.chatSocket
        // Keeps one subscription open for the whole test; it is disposed at the end.
        val messages = socket.messages().test()
        socket.subscribe(Role.PLAYER) { }
        // Waits with no timeout for the first Initialize, whose first player must be this user.
        val initialize = socket.messages().filter { it is ServerMessage.Initialize }.blockingFirst() as ServerMessage.Initialize
        assertEquals(me.id, initialize.data.participants.players[0])
        assertEquals(GameStateEnum.WAITING_NO_VIDEO, initialize.data.gameState)

        // Waits up to ten seconds for a round to begin before sending a pass and a vote for
        // oneself.
        socket.messages().filter { it is ServerMessage.Round }.timeout(10, TimeUnit.SECONDS).blockingFirst()
        socket.send(ClientMessage.Pass())
        socket.send(ClientMessage.Vote(ClientMessage.Vote.Data(me.id!!)))
        // Gives the frames time to reach the server before the socket closes.
        Thread.sleep(500)
        socket.disconnect()
        val sent = server.clientFrames(me.id!!)
        // Checks the raw JSON frames the server received from this user, not decoded messages.
        assertTrue(sent.toString(), sent.any { it.contains("\"action\":\"pass\"") })
        assertTrue(sent.toString(), sent.any { it.contains("\"action\":\"vote\"") })
        messages.dispose()
    }
}
